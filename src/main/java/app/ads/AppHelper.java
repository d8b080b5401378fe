/*
 * Static helpers behind the ad-consent flow and a few app-wide actions. initConsent creates the
 * shared billing helper and requests the user's consent status. Its listener may open
 * showConsentDialog, whose buttons record a choice, start a remove-ads purchase, or end the app
 * through exitApp. The billing field is set only in initConsent and read when remove-ads is
 * tapped, so initConsent must run first. The other helpers launch view and share intents, show
 * toasts and check connectivity.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Process;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.consent.ConsentInformation;
import com.briterio.borderlight.JkinHelper;
import com.briterio.borderlight.R;

import app.borderlight.ui.billing.BillingHelper;

public class AppHelper
{
    /**
     * Overwritten with the latest Context passed to openPrivacyPolicy, rateApp or shareApp, which
     * start their intents from it.
     */
    public static Context appContext;
    /**
     * Holds the last result of isNetworkAvailable; false until that method first runs.
     */
    public static boolean connected;
    /**
     * Null until initConsent runs; RemoveAdsClickListener launches purchases through it.
     */
    public static BillingHelper billing;
    /**
     * Prefix for the log calls in this package's listeners.
     */
    public static String logTag = "TranslateClass: ";

    /**
     * Ends the activity and removes its task, then kills the process and exits the VM, so callers
     * should not expect code after this call to run.
     */
    public static void exitApp(Activity activity) {
        activity.finishAndRemoveTask();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /**
     * Any failure to start the view intent, such as no app handling the URL, is caught and only
     * printed.
     */
    public static void openPrivacyPolicy(Context context) {

        try {
            appContext = context;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(JkinHelper.developerUrl));
            appContext.startActivity(i);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Billing setup and the consent request each report back through their own listener.
     */
    public static void initConsent(Context context, Activity activity) {
        String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAwlLiucqutl8SdVoArB0OD9i2kFojnfFc/rHYEpiBbh0R7PQueVleuOf/tzVaOSMw8BGTqF+bZW/ozdHfsPFKfmUwevDf8dspRF1nmTvAY9AuTo1gjlUGRif3uBNDFhGD4dPzBlbV3K5g5XQHNbr6BrHNMfdI2sUKoivgHTNPgGGDDrlc7603IaBpkojlmZZBqbDAdWs6Rve0xM3ayZ8syZ0/VJtCYfRI7WnRDxxA08Z+iPOzn5BrW6vljHBewA1JLXjzyl4AkNGnuyRZ4mFT7ME297PioDWOzWuPAq08qtDbW+Fy+4+j8uUT7WG2NIKWOYZtQasDkNlPTijaB2MJRQIDAQAB";
        billing = new BillingHelper(context, base64EncodedPublicKey);
        billing.startSetup(new InAppSetupListener());

        String[] publisherIds = {JkinHelper.adPublisherId};
        ConsentInformation.getInstance(context).requestConsentInfoUpdate(publisherIds, new ConsentUpdateListener(context, activity));
    }

    /**
     * The cancelable flag decides whether the dialog can be dismissed without picking a button;
     * ConsentUpdateListener passes true.
     */
    public static void showConsentDialog(final Context context, Activity activity, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.TransparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.consent);
        dialog.setCancelable(cancelable);

        TextView appname = dialog.findViewById(R.id.eudialog_txt_appname);
        TextView care = dialog.findViewById(R.id.eudialog_txt_care);
        TextView askcontinue = dialog.findViewById(R.id.eudialog_txt_askcontinue);
        TextView desc = dialog.findViewById(R.id.eudialog_txt_desc);
        TextView learnmore = dialog.findViewById(R.id.eudialog_lbl_learnmore);

        RelativeLayout relContinue = dialog.findViewById(R.id.eudialog_rel_continue);
        RelativeLayout relIrrelevant = dialog.findViewById(R.id.eudialog_rel_irrelevant);
        RelativeLayout relRemoveAds = dialog.findViewById(R.id.eudialog_rel_removeads);
        RelativeLayout relExit = dialog.findViewById(R.id.eudialog_rel_exit);

        appname.setText(JkinHelper.appLabel);
        care.setText("We care about your privacy & data security. "
                + "We keep this app free by showing ads.");
        askcontinue.setText("Can we continue to use your data to tailor ads for you?");
        desc.setText(JkinHelper.consentMessage);
        relContinue.setOnClickListener(new PersonalizedAdsClickListener(dialog, context));
        relIrrelevant.setOnClickListener(new NonPersonalizedAdsClickListener(dialog, context));
        relRemoveAds.setOnClickListener(new RemoveAdsClickListener(dialog, context, activity));
        relExit.setOnClickListener(new ExitClickListener(dialog, activity));
        learnmore.setOnClickListener(new LearnMoreClickListener(context));

        dialog.show();
    }

    public static void showToast(Context context, final String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a market-scheme URI from the package name; if nothing handles that scheme, the
     * exception is caught and printed.
     */
    public static void rateApp(Context context) {
        try {
            appContext = context;
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName()));
            appContext.startActivity(rateIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public static void showToastMessage(Context context, final String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The shared text is the app name and a colon, a newline, then playStoreUrl followed by the
     * package name, offered through a chooser.
     */
    public static void shareApp(Context context) {
        try {
            appContext = context;
            String shareSubject = appContext.getResources().getString(R.string.app_name) + " :";

            String appUrl =
                    JkinHelper.playStoreUrl + appContext.getPackageName();

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareText = shareSubject + "\n" + appUrl;
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            appContext.startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The result is true only when an active network exists and reports connected-or-connecting,
     * available and connected. Short-circuit && returns false on a null network before the later
     * calls run. The result is also stored in connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        connected = (networkInfo != null && networkInfo.isConnectedOrConnecting())
                && (connMgr.getActiveNetworkInfo().isAvailable())
                && (connMgr.getActiveNetworkInfo().isConnected());
        return connected;
    }

}
