/*
 * Records settings, build constants and, when enabled, a hashed Bluetooth name through the
 * inherited a(key, value, flag) in one pass of b(). Most settings are read only when the inherited
 * c is at least JELLY_BEAN_MR1, and are otherwise recorded as "unknown" with false. Newer build
 * fields are gated on LOLLIPOP, M, N and O in the same way. The flag f, set in the constructor,
 * decides whether the Bluetooth adapter is touched at all.
 */
package com.facebook.ads.internal;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class tp extends tm {
    public final Context e;
    public final boolean f;

    public tp(Context context, boolean includeBluetoothName) {
        this.e = context;
        this.f = includeBluetoothName;
    }

    public void b() {
        // Secure settings are read with a default of 0, so a missing entry is recorded as false
        // rather than failing.
        a("accessibility_services_enabled", Boolean.valueOf(Settings.Secure.getInt(this.e.getContentResolver(), "accessibility_enabled", 0) == 1), true);
        if (c >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            a("install_non_market_apps_enabled", Boolean.valueOf(Settings.Secure.getInt(this.e.getContentResolver(), "install_non_market_apps", 0) == 1), true);
        } else {
            a("install_non_market_apps_enabled", "unknown", false);
        }
        if (c >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            String adbEnabled = Settings.Global.getString(this.e.getContentResolver(), "adb_enabled");
            // String.valueOf turns a null setting into the text "null", so an absent adb_enabled
            // is recorded as false.
            a("adb_enabled", Boolean.valueOf(String.valueOf(adbEnabled).equals("1")), true);
        } else {
            a("adb_enabled", "unknown", false);
        }
        if (c < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            a("bluetooth_enabled", "unknown", false);
        } else if (this.e.getPackageManager().hasSystemFeature("android.hardware.bluetooth")) {
            a("bluetooth_enabled", Boolean.valueOf(Settings.Secure.getInt(this.e.getContentResolver(), "bluetooth_on", 0) == 1), true);
        } else {
            a("bluetooth_enabled", Boolean.valueOf(false), true);
        }
        if (c < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            a("developer_mode_enabled", "unknown", false);
        } else {
            a("developer_mode_enabled", Boolean.valueOf(Settings.Secure.getInt(this.e.getContentResolver(), "development_settings_enabled", 0) == 1), true);
        }
        if (c < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            a("usb_mass_storage_enabled", "unknown", false);
        } else {
            a("usb_mass_storage_enabled", Boolean.valueOf(Settings.Secure.getInt(this.e.getContentResolver(), "usb_mass_storage_enabled", 0) == 1), true);
        }
        if (c < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            a("wifi_enabled", "unknown", false);
        } else if (this.e.getPackageManager().hasSystemFeature("android.hardware.wifi")) {
            a("wifi_enabled", Boolean.valueOf(Settings.Secure.getInt(this.e.getContentResolver(), "wifi_on", 0) == 1), true);
        } else {
            a("wifi_enabled", Boolean.valueOf(false), true);
        }
        if (c < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            a("stay_on_while_pluggedin", "unknown", false);
        } else {
            try {
                // getInt without a default throws SettingNotFoundException when the entry is
                // missing, and that is recorded as "error". boot_count below does the same.
                a("stay_on_while_pluggedin", Integer.valueOf(Settings.Global.getInt(this.e.getContentResolver(), "stay_on_while_plugged_in")), true);
            } catch (Settings.SettingNotFoundException e) {
                a("stay_on_while_pluggedin", "error", false);
            }
        }
        if (c < Build.VERSION_CODES.N) {
            a("boot_count", "unknown", false);
        } else {
            try {
                a("boot_count", Integer.valueOf(Settings.Global.getInt(this.e.getContentResolver(), "boot_count")), true);
            } catch (Settings.SettingNotFoundException e) {
                a("boot_count", "error", false);
            }
        }
        // Build constants are recorded unconditionally with true, whatever their text.
        a("build_brand", Build.BRAND, true);
        a("build_board", Build.BOARD, true);
        a("build_bootloader", Build.BOOTLOADER, true);
        a("build_manufacturer", Build.MANUFACTURER, true);
        a("build_model", Build.MODEL, true);
        a("build_host", Build.HOST, true);
        a("build_hardware", Build.HARDWARE, true);
        a("build_device", Build.DEVICE, true);
        a("build_print", Build.FINGERPRINT, true);
        a("build_display", Build.DISPLAY, true);
        a("build_user", Build.USER, true);
        a("build_product", Build.PRODUCT, true);
        a("build_tags", Build.TAGS, true);
        a("build_time", Long.valueOf(Build.TIME), true);
        a("build_type", Build.TYPE, true);
        a("build_id", Build.ID, true);
        a("build_codename", Build.VERSION.CODENAME, true);
        a("build_release", Build.VERSION.RELEASE, true);
        a("build_sdk_int", Integer.valueOf(Build.VERSION.SDK_INT), true);
        // SUPPORTED_ABIS lists ABIs in order of preference, so element 0 is the device's preferred
        // one.
        if (c < Build.VERSION_CODES.LOLLIPOP || Build.SUPPORTED_ABIS == null) {
            a("build_cpu_abi", "error", false);
        } else {
            a("build_cpu_abi", Build.SUPPORTED_ABIS[0], true);
        }
        if (c >= Build.VERSION_CODES.M) {
            a("build_radio", Build.getRadioVersion(), true);
            a("build_security_patch", Build.VERSION.SECURITY_PATCH, true);
            a("build_base_os", Build.VERSION.BASE_OS, true);
        } else {
            a("build_radio", "unknown", false);
            a("build_security_patch", "unknown", false);
            a("build_base_os", "unknown", false);
        }
        if (c < Build.VERSION_CODES.O) {
            a("build_serial", Build.SERIAL, true);
        } else {
            a("build_serial", "unknown", false);
        }
        // When f is false, no bluetooth_name key is recorded at all.
        if (this.f) {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            // A device without Bluetooth has no default adapter, so there is no name to send.
            if (defaultAdapter == null) {
                a("bluetooth_name", "unknown", false);
                return;
            }
            try {
                String name = defaultAdapter.getName();
                if (name == null) {
                    name = defaultAdapter.getAddress();
                }
                // The MD5 digest is 16 bytes, so its padded Base64 text is always 24 characters.
                // NO_WRAP leaves out the trailing newline.
                MessageDigest instance = MessageDigest.getInstance("MD5");
                a("bluetooth_name", Base64.encodeToString(instance.digest(name.getBytes("UTF-8")), Base64.NO_WRAP), true);
            } catch (SecurityException | NoSuchAlgorithmException | UnsupportedEncodingException e) {
                // A SecurityException from reading the adapter is recorded as "no_permission", as
                // are the digest and encoding failures.
                a("bluetooth_name", "no_permission", false);
            }
        }
    }
}
