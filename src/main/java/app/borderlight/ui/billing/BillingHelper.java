/*
 * Wraps a bound in-app billing service. startSetup binds it and reports code 3 or 0,
 * launchPurchaseFlow asks for a buy intent and starts it, and handleActivityResult turns the
 * returned intent into a BillingResult and, on success, a Purchase. launchPurchaseFlow stores the
 * request code and callback, which handleActivityResult later matches and clears, so only one flow
 * is tracked at a time. startSetup must have bound the service before a purchase can start.
 * Returned purchases pass through verifyPurchase, which checks the store's signature with the
 * Base64 public key given to the constructor.
 */
package app.borderlight.ui.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.android.vending.billing.InAppBillingService;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Talks to the store's in-app billing service: setup, the purchase flow, and the check of the
 * returned purchase against the app's public key.
 */
public class BillingHelper {
    public interface SetupFinishedListener {
        void onSetupFinished(BillingResult result);
    }

    public interface PurchaseCallback {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    public final Context context;
    public final String publicKey;
    public InAppBillingService service;
    public int requestCode;
    public PurchaseCallback purchaseCallback;

    public BillingHelper(Context context, String base64PublicKey) {
        // The application context is kept, so the helper does not hold on to the passed-in
        // activity.
        this.context = context.getApplicationContext();
        this.publicKey = base64PublicKey;
    }

    public void startSetup(SetupFinishedListener listener) {
        service = InAppBillingService.bind(context);
        if (service == null) {
            listener.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
        } else {
            listener.onSetupFinished(new BillingResult(0, "Setup successful."));
        }
    }

    /**
     * Asks the service for a buy intent and starts it for a result; an answer other than OK (such
     * as 7, already owned) goes straight to the callback.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseCallback callback, String payload) {
        if (service == null) {
            callback.onPurchaseFinished(new BillingResult(3, "Billing is not set up."), null);
            return;
        }
        // Uses API version 3 and item type "inapp"; the payload goes to the store along with the
        // request.
        Bundle buy = service.getBuyIntent(3, context.getPackageName(), sku, "inapp", payload);
        int response = buy.getInt("RESPONSE_CODE");
        if (response != 0) {
            callback.onPurchaseFinished(new BillingResult(response, "Unable to buy item"), null);
            return;
        }
        // These two fields let handleActivityResult tell this flow's result from other activity
        // results; a second launch replaces the first callback.
        this.requestCode = requestCode;
        this.purchaseCallback = callback;
        activity.startActivityForResult((Intent) buy.getParcelable("BUY_INTENT"), requestCode);
    }

    /**
     * Handles the purchase screen's result; false when it is not the result of this helper's flow.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (purchaseCallback == null || requestCode != this.requestCode) {
            return false;
        }
        PurchaseCallback callback = purchaseCallback;
        // Cleared before any callback, so a repeated result for the same request code then returns
        // false and is ignored.
        purchaseCallback = null;
        if (data == null) {
            callback.onPurchaseFinished(new BillingResult(6, "Null data in purchase result."), null);
            return true;
        }
        // A missing RESPONSE_CODE extra counts as 0; for example, RESULT_CANCELED with no code is
        // reported as response 1.
        int response = data.getIntExtra("RESPONSE_CODE", 0);
        if (resultCode != Activity.RESULT_OK || response != 0) {
            // 1 is the store's "user canceled".
            callback.onPurchaseFinished(new BillingResult(response != 0 ? response : 1, "Purchase not completed."), null);
            return true;
        }
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        if (!verifyPurchase(purchaseData, signature)) {
            callback.onPurchaseFinished(new BillingResult(6, "Signature verification failed."), null);
            return true;
        }
        // The Purchase constructor parses the JSON, and malformed data makes it throw, which is
        // reported as code 6.
        try {
            callback.onPurchaseFinished(new BillingResult(0, "Success"), new Purchase(purchaseData, signature));
        } catch (Exception e) {
            callback.onPurchaseFinished(new BillingResult(6, "Bad purchase data."), null);
        }
        return true;
    }

    /** True when signature is a SHA1withRSA signature of data under the app's public key. */
    private boolean verifyPurchase(String data, String signature) {
        if (data == null || signature == null || publicKey == null) {
            return false;
        }
        try {
            // The key is X.509-encoded and stored as Base64; any decode or crypto failure here
            // makes the check return false.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // The signature covers the exact UTF-8 bytes of the JSON string as the store returned
            // it.
            sig.update(data.getBytes("UTF-8"));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
