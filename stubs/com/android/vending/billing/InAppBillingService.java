// Stand-in for Google Play's in-app billing service: no store on this machine, so by default the
// service is unavailable and nothing is bought; only a test's own call to answer() makes it reply otherwise.
package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class InAppBillingService {
    private static boolean available;
    private static int responseCode;
    private static String purchaseData;
    private static String signature;

    /**
     * Test hook: the service is present and answers buy requests with this code; with code 0 the
     * purchase screen returns this purchase data and signature.
     */
    public static void answer(int code, String data, String dataSignature) {
        available = true;
        responseCode = code;
        purchaseData = data;
        signature = dataSignature;
    }

    /** Back to the unpaid default: no service. */
    public static void reset() {
        available = false;
        purchaseData = null;
        signature = null;
    }

    /** The bound service, or null when the device has none. */
    public static InAppBillingService bind(Context context) {
        return available ? new InAppBillingService() : null;
    }

    /** RESPONSE_CODE, and with 0 the BUY_INTENT that opens the store's purchase screen. */
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", responseCode);
        if (responseCode == 0) {
            Intent buy = new Intent("com.android.vending.billing.PURCHASE");
            buy.putExtra("ITEM_ID", sku);
            buy.putExtra("DEVELOPER_PAYLOAD", payload);
            bundle.putParcelable("BUY_INTENT", buy);
        }
        return bundle;
    }

    /** What the store's purchase screen hands back to onActivityResult. */
    public static Intent purchaseResult() {
        Intent data = new Intent();
        data.putExtra("RESPONSE_CODE", responseCode);
        data.putExtra("INAPP_PURCHASE_DATA", purchaseData);
        data.putExtra("INAPP_DATA_SIGNATURE", signature);
        return data;
    }
}
