/*
 * Exercises three parts of the ad library: the choices and options views built from a NativeAd, a
 * bound messenger service that receives messages carrying an ad id, and a factory that turns an
 * fbad Uri and a flag into an action object or null. The assertions read library fields and
 * classes directly by their short names, so they track the library's exact layout.
 */
package com.facebook.ads.internal;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.a.kb;
import com.facebook.ads.internal.ipc.AdsMessengerService;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class AdPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void choicesAndOptionsViewsBuildThroughDxAndDy() {
        NativeAd ad = new NativeAd(context, "placement");
        AdChoicesView choices = new AdChoicesView(context, ad, true);
        // Both checks compare by identity: the new view and the ad must be the very objects held
        // in fields of choices.a.
        assertSame(choices, choices.a.f);
        assertSame(ad, choices.a.a);

        NativeAdLayout layout = new NativeAdLayout(context);
        AdOptionsView options = new AdOptionsView(context, ad, layout);
        ViewGroup icons = (ViewGroup) options.getChildAt(0);
        // The options view's first child must hold two icons, the second taking its width from
        // dy.d.
        assertEquals(2, icons.getChildCount());
        assertEquals(dy.d, icons.getChildAt(1).getLayoutParams().width);
        assertSame(layout, ad.a_5.b);
        // Even when added with 300 by 300 params, the options view is expected to end up
        // WRAP_CONTENT in both directions.
        new LinearLayout(context).addView(options, new ViewGroup.LayoutParams(300, 300));
        assertEquals(WRAP_CONTENT, options.getLayoutParams().width);
        assertEquals(WRAP_CONTENT, options.getLayoutParams().height);
    }

    @Test
    public void messengerServiceKeepsReplyMessengersByAdId() throws Exception {
        ServiceController<AdsMessengerService> service = Robolectric.buildService(AdsMessengerService.class).create();
        // The IBinder from onBind is wrapped in a Messenger, the way a client talks to the
        // service; replies go to a Handler on the main looper.
        Messenger messenger = new Messenger(service.get().onBind(new Intent()));
        Messenger reply = new Messenger(new Handler(Looper.getMainLooper()));

        messenger.send(message(1, "ad-1", reply));
        shadowOf(Looper.getMainLooper()).idle();
        // After a message with what 1 for "ad-1" is handled, the entry under "ad-1" must hold that
        // same reply messenger.
        assertSame(reply, cl.a().c.get("ad-1").b);

        // Both messages are sent before one idle, so they are handled in order: what 2 removes
        // "ad-1" and what 1 adds "ad-2".
        messenger.send(message(2, "ad-1", null));
        messenger.send(message(1, "ad-2", reply));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cl.a().c.containsKey("ad-1"));
        assertTrue(cl.a().c.containsKey("ad-2"));

        service.destroy();
        // Destroying the service must leave no entries.
        assertTrue(cl.a().c.isEmpty());
    }

    @Test
    public void actionFactoryPicksTheActionByAuthority() {
        // store with url, open_link, passthrough and any other authority each map to their own
        // action class, and open_link's class depends on the alternative flag; store with only
        // video_url, a non-fbad scheme and a null Uri give null.
        assertTrue(action("fbad://store?url=u", false) instanceof g);
        assertNull(action("fbad://store?video_url=v", false));
        assertTrue(action("fbad://open_link?url=u", false) instanceof k);
        assertTrue(action("fbad://open_link?url=u", true) instanceof j);
        assertTrue(action("fbad://passthrough", false) instanceof kb);
        assertTrue(action("fbad://other", false) instanceof m);
        assertNull(action("mailto:x", false));
        assertNull(d_2.a(context, new hh("p"), "t", null, new HashMap<>()));

        Map<String, String> extras = new HashMap<>();
        // The data parameter carries URL-encoded JSON, and its pairs are expected to be copied
        // into extras, so "k" maps to "v".
        d_2.a(context, new hh("p"), "t", Uri.parse("fbad://open_link?url=u&data=" + Uri.encode("{\"k\":\"v\"}")), extras);
        assertEquals("v", extras.get("k"));
    }

    private c_2 action(String uri, boolean alternative) {
        // The seven-argument overload is used so the alternative flag can be varied, with true
        // passed just before it.
        return d_2.a(context, new hh("p"), "t", Uri.parse(uri), new HashMap<>(), true, alternative);
    }

    private static Message message(int what, String adId, Messenger replyTo) {
        // The ad id travels in the message's Bundle under STR_AD_ID_KEY, and replyTo may be null
        // when no reply is needed.
        Message message = Message.obtain(null, what);
        Bundle data = new Bundle();
        data.putString("STR_AD_ID_KEY", adId);
        message.setData(data);
        message.replyTo = replyTo;
        return message;
    }
}
