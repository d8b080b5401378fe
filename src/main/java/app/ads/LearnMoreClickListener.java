package app.ads;

import android.content.Context;
import android.view.View;

/**
 * Consent dialog's "learn more" link: opens the privacy page.
 */
public final class LearnMoreClickListener implements View.OnClickListener
{
    /**
     * Kept from construction; every click opens the privacy page from this same context.
     */
    public final Context context;

    public LearnMoreClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        AppHelper.openPrivacyPolicy(this.context);
    }
}
