/*
 * Runs setup and teardown for an AdsMessengerService. a() initializes the SDK, builds the
 * Messenger around the a_2 handler and may bind the priority service. b() closes registered
 * sessions and unbinds. The a_2 handler fills the shared cl.a().c map of ad IDs to reply
 * messengers, which b() later drains.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.a.O;
import com.facebook.ads.internal.ipc.AdsMessengerService;
import com.facebook.ads.internal.ipc.AdsProcessPriorityService;
import com.facebook.ads.internal.settings.AdInternalSettings;

import java.util.Iterator;
import java.util.Map;

public class eb implements cz {

    public final AdsMessengerService c;

    /**
     * Checked by b() before unbinding. Nothing in this class sets it, so unbindService runs only
     * if other code has set it to true.
     */
    public boolean b;

    public Messenger a_5;

    public final ServiceConnection d = new O(this);


    public eb(AdsMessengerService service) {
        this.c = service;
    }

    @Override
    public void a() {
        AdInternalSettings.d = true;
        a.b.b.a.e.a(this.c, (AudienceNetworkAds.InitListener) null);
        a.b.b.a.e.b_4(this.c);

        // create incoming messages handler
        a_5 = new Messenger(new a_2(this.c.getApplicationContext(), null));

        // Circular binding is on by default
        if (gy.ak(c.getApplicationContext()).a("adnw_enable_circular_process_binding", true)) {
            this.c.bindService(
                    new Intent(c.getApplicationContext(), AdsProcessPriorityService.class),
                    d,
                    Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void b() {
        // Removing through the iterator empties the registry while walking it. Entries whose
        // session is null are still removed.
        Iterator<Map.Entry<String, cl.a_2>> iterator = cl.a().c.entrySet().iterator();

        while (iterator.hasNext()) {
            bv session = iterator.next().getValue().c;
            if (session != null) {
                session.a();
            }
            iterator.remove();
        }
        if (b) {
            this.c.unbindService(d);
        }
    }

    public static class a_2 extends Handler {

        public final gz a;

        public a_2(Context context, O connection) {
            a = new gz(context);
        }

        @Override
        public void handleMessage(Message msg) {
            String adId = msg.getData().getString("STR_AD_ID_KEY");

            // Type 1 registers the ad ID with its replyTo messenger, replacing any earlier entry,
            // and type 2 drops it. Other types go to gz.a and reach the default Handler only when
            // it returns false.
            switch (msg.what) {
                case 1:
                    cl.a().c.put(adId, new cl.a_2(adId, msg.replyTo));
                    break;
                case 2:
                    cl.a().c.remove(adId);
                    break;
                default:
                    if (!a.a(msg)) {
                        super.handleMessage(msg);
                    }
            }
        }

    }

}
