package app.borderlight.ui.billing;

/**
 * Outcome of a billing call: the store's response code (0 is OK, 7 is "already owned") and a
 * message.
 */
public class BillingResult {
    public int responseCode;
    public String message;

    public BillingResult(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    /**
     * Only 0 counts as success. 7 (already owned) does not, so callers check for it separately.
     */
    public boolean isSuccess() {
        return responseCode == 0;
    }

    @Override
    public String toString() {
        return message + " (response: " + responseCode + ")";
    }
}
