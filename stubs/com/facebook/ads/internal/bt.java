// Stand-in for the ads SDK's ad state bt: an ad goes CREATED, LOADED, SHOWING, one step at a time.
package com.facebook.ads.internal;

import android.util.Log;

public class bt {
    public enum a_2 { CREATED, LOADED, SHOWING }

    public a_2 a = a_2.CREATED;

    /** Moves to the next state; true when that move is not allowed (call names the caller in the log). */
    public boolean a(a_2 next, String call) {
        if (next.ordinal() != a.ordinal() + 1) {
            Log.w("bt", call + " is not allowed in state " + a);
            return true;
        }
        a = next;
        return false;
    }
}
