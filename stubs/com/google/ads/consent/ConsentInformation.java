// Stand-in for the consent SDK's ConsentInformation: no consent server; the status is kept in
// SharedPreferences and the EEA check is made on the device from the SIM/network country or the locale.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ConsentInformation {
    /** EEA countries, plus the UK and Switzerland, where consent is asked. */
    private static final List<String> EEA = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK",
            "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT",
            "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH");

    private final Context context;
    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("consent_information", Context.MODE_PRIVATE);
    }

    /** All state is in the preferences, so each call may hand out a fresh object. */
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    /** Answers on the main looper, later, with the status stored on the device. */
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        // publisherIds goes unused here, unlike the real SDK, which sends them to its server and
        // may call onFailedToUpdateConsentInfo.
        final ConsentStatus status = ConsentStatus.valueOf(prefs.getString("consent_status", ConsentStatus.UNKNOWN.name()));
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(status));
    }

    public void setConsentStatus(ConsentStatus status) {
        prefs.edit().putString("consent_status", status.name()).apply();
    }

    /** True when the SIM's, else the network's, else the locale's country is in the EEA. */
    public boolean isRequestLocationInEeaOrUnknown() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm == null ? "" : tm.getSimCountryIso();
        if (country == null || country.isEmpty()) {
            country = tm == null ? "" : tm.getNetworkCountryIso();
        }
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return EEA.contains(country.toUpperCase(Locale.ROOT));
    }
}
