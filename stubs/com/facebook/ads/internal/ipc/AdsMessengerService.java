// Stand-in for the ads SDK's messenger service: runs an eb, which keeps the ads' reply messengers.
package com.facebook.ads.internal.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.facebook.ads.internal.eb;

public class AdsMessengerService extends Service {
    private final eb a = new eb(this);

    @Override
    public void onCreate() {
        super.onCreate();
        a.a();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return a.a_5.getBinder();
    }

    @Override
    public void onDestroy() {
        a.b();
        super.onDestroy();
    }
}
