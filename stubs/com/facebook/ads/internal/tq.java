// Stand-in for one of the ads SDK's plain signal collectors: phone type, SIM state and operator.
package com.facebook.ads.internal;

import android.content.Context;
import android.telephony.TelephonyManager;

public class tq extends tm {
    public final Context e;

    public tq(Context context) {
        this.e = context;
    }

    public void a() {
        TelephonyManager phone = (TelephonyManager) this.e.getSystemService(Context.TELEPHONY_SERVICE);
        if (phone == null) {
            a("phone_type", "error", false);
            return;
        }
        a("phone_type", Integer.valueOf(phone.getPhoneType()), true);
        a("sim_state", Integer.valueOf(phone.getSimState()), true);
        a("network_operator_name", phone.getNetworkOperatorName(), true);
    }
}
