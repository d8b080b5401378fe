package app.borderlight.ui.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;

import com.android.vending.billing.InAppBillingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {
    private BillingResult result;
    private Purchase purchase;

    @After
    public void tearDown() {
        InAppBillingService.reset();
    }

    private void buy(BillingHelper helper, Activity activity) {
        result = null;
        helper.launchPurchaseFlow(activity, "adfree", 5, (r, p) -> { result = r; purchase = p; }, "");
        if (result == null) {
            assertTrue(helper.handleActivityResult(5, Activity.RESULT_OK, InAppBillingService.purchaseResult()));
        }
    }

    @Test
    public void purchaseCountsOnlyWhenSignedForTheGivenKey() throws Exception {
        // A key pair made for this run only; the app ships no key.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        String json = "{\"orderId\":\"o1\",\"productId\":\"adfree\",\"purchaseToken\":\"t1\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(json.getBytes("UTF-8"));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingHelper helper = new BillingHelper(activity,
                Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP));

        // No service: setup and purchase report failures.
        helper.startSetup(r -> result = r);
        assertFalse(result.isSuccess());
        buy(helper, activity);
        assertFalse(result.isSuccess());

        InAppBillingService.answer(0, json, signature);
        helper.startSetup(r -> result = r);
        assertTrue(result.isSuccess());
        buy(helper, activity);
        assertTrue(result.isSuccess());
        assertEquals("adfree", purchase.productId);
        assertEquals("t1", purchase.token);

        InAppBillingService.answer(0, json.replace("o1", "o2"), signature);
        buy(helper, activity);
        assertFalse(result.isSuccess());
        assertNull(purchase);

        InAppBillingService.answer(7, null, null);
        buy(helper, activity);
        assertEquals(7, result.responseCode);
    }
}
