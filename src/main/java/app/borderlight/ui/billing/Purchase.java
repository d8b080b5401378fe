package app.borderlight.ui.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the store returns it: its JSON data and the signature over that data.
 */
public class Purchase {
    public final String orderId;
    public final String productId;
    public final String token;
    public final String originalJson;
    public final String signature;

    public Purchase(String json, String signature) throws JSONException {
        JSONObject o = new JSONObject(json);
        // optString never returns null; a missing field reads as an empty string. Only unparseable
        // json makes the constructor throw.
        this.orderId = o.optString("orderId");
        this.productId = o.optString("productId");
        this.token = o.optString("purchaseToken");
        this.originalJson = json;
        this.signature = signature;
    }
}
