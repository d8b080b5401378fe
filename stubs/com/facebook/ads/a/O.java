// Stand-in for the ads SDK's connection (built by eb) to the priority service: notes in eb.b whether it is bound.
package com.facebook.ads.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.facebook.ads.internal.eb;

public class O implements ServiceConnection {
    private final eb a;

    public O(eb messenger) {
        this.a = messenger;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        a.b = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        a.b = false;
    }
}
