/*
 * Gathers device and build traits for the inherited a(key, value, flag): a shared-folder check
 * under two storage roots, five system properties read through reflection, the screen brightness
 * mode, the last USB state broadcast and the machine type in the ELF header of the system libc.
 * a() drives the whole run. Each probe passes true with a value it read, or false with the
 * fallback string "error", and a failing probe does not stop the ones after it.
 */
package com.facebook.ads.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;

public class to extends tm {
    public final Context e;

    public to(Context context) {
        this.e = context;
    }

    @SuppressLint({"CatchGeneralException"})
    public final void a(String key, String propertyName) {
        // Any exception is recorded as "error", including a ClassNotFoundException from the
        // reflective read or a NumberFormatException from parsing.
        try {
            Object value;
            if (key.equals("lte_on_cdma")) {
                String systemProperty = a(propertyName);
                // An empty property becomes -1. Otherwise the text is parsed, so "1" gives 1 and a
                // non-number falls to the catch.
                value = systemProperty.length() == 0 ? -1 : Integer.valueOf(systemProperty).intValue();
            } else {
                // ro.kernel.qemu becomes true only for exactly "1". Any other key keeps the raw
                // string, which is empty when the property is unset.
                value = key.equals("qemu_properties") ? Boolean.valueOf(a(propertyName).equals("1")) : a(propertyName);
            }
            a(key, value, true);
        } catch (Exception e) {
            a(key, "error", false);
        }
    }

    // Reads a system property through the hidden SystemProperties class.
    @SuppressLint({"CatchGeneralException"})
    public static String a(String propertyName) throws ClassNotFoundException {
        String value;
        // Class.forName throws rather than returning null when the class is absent, so that
        // exception reaches the caller.
        Class cls = Class.forName("android.os.SystemProperties");
        value = "";
        if (cls != null) {
            try {
                Method method = cls.getMethod("get", new Class[]{String.class});
                // get is static, so the receiver passed to invoke is ignored. A null result leaves
                // the empty default.
                Object invoke = method != null ? method.invoke(cls, new Object[]{propertyName}) : null;
                if (invoke != null) {
                    value = (String) invoke;
                }
            } catch (Exception e) {
                Log.e(d, "Error getting System Property", e);
            }
        }
        return value;
    }

    public void a() {
        boolean folderExists;
        try {
            // Two candidate roots are tried: the fixed /storage/sdcard path first, then the
            // platform's external storage directory. The second is probed only when its text
            // differs from the first, ignoring case.
            String storagePath = "/storage" + File.separatorChar + "sdcard" + File.separatorChar + "windows"
                    + File.separatorChar + "BstSharedFolder";
            String sdcardPath = Environment.getExternalStorageDirectory().toString() + File.separatorChar + "windows"
                    + File.separatorChar + "BstSharedFolder";
            if (!new File(storagePath).exists()) {
                if (!storagePath.equalsIgnoreCase(sdcardPath)) {
                    if (new File(sdcardPath).exists()) {
                        folderExists = true;
                        a("emulator_bst_shared_folder", folderExists, true);
                    } else {
                        folderExists = false;
                        a("emulator_bst_shared_folder", folderExists, true);
                    }
                }
            } else {
                folderExists = true;
                a("emulator_bst_shared_folder", folderExists, true);
            }
        } catch (Exception e) {
            a("emulator_bst_shared_folder", "error", false);
        }
        a("client_id_base", "ro.com.google.clientidbase");
        a("board_platform", "ro.board.platform");
        a("build_characteristics", "ro.build.characteristics");
        a("lte_on_cdma", "telephony.lteOnCdmaDevice");
        a("qemu_properties", "ro.kernel.qemu");
        try {
            // Without a default, getInt throws SettingNotFoundException when the setting is
            // absent, and that is recorded as "error".
            a("current_auto_brightness", Integer.valueOf(Settings.System.getInt(this.e.getContentResolver(), "screen_brightness_mode")), true);
        } catch (Exception e) {
            a("current_auto_brightness", "error", false);
        }
        // Registering a null receiver returns the sticky intent from the last USB_STATE broadcast,
        // or null if there was none, without subscribing to later broadcasts.
        Intent usbIntent = this.e.registerReceiver(null, new IntentFilter("android.hardware.usb.action.USB_STATE"));
        Bundle extras = usbIntent != null ? usbIntent.getExtras() : null;
        if (extras != null) {
            a("usb_connected", Boolean.valueOf(extras.getBoolean("connected")), true);
        } else {
            a("usb_connected", "error", false);
        }
        // libc.so is preferred and libc64.so is tried next. If neither exists, the method returns
        // without any computer_architecture value.
        File file = new File(Environment.getRootDirectory(), "lib/libc.so");
        if (!file.exists()) {
            File libc64 = new File(Environment.getRootDirectory(), "lib/libc64.so");
            if (!libc64.exists()) {
                return;
            }
            file = libc64;
        }
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
            // ELF e_machine field: 3 is x86, 62 is x86-64.
            randomAccessFile.seek(18);
            byte[] header = new byte[2];
            randomAccessFile.readFully(header);
            // The two bytes are read little-endian: 0x3E then 0x00 gives 62, recorded as 1, and
            // any other machine is recorded as 0.
            int machine = (header[0] & 255) | ((header[1] & 255) << 8);
            randomAccessFile.close();
            a("computer_architecture", machine != 3 && machine != 62 ? Integer.valueOf(0) : Integer.valueOf(1), true);
        } catch (Exception e) {
            a("computer_architecture", "error", false);
        }
    }
}
