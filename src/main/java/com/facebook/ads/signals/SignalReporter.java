/*
 * Runs one signal pass per call to run(). It first sends an HTTP GET built from request
 * parameters, optionally padded, and parses "sid" and "postback" from the JSON reply. The raw
 * reply goes to the listener on requestConfig.f. Only when parsing succeeds and the p flag is set
 * does it build collector and the per-group objects, which record named readings on battery, app,
 * power, system and package state. Each group sits behind its own boolean method on collector.d
 * and runs in a fixed order. Finally collector.a() yields a string, which is handed to the
 * listener from collector.d.f() as the NATIVE signal type.
 */
package com.facebook.ads.signals;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.TrafficStats;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;

import com.facebook.ads.internal.gs;
import com.facebook.ads.internal.gu;
import com.facebook.ads.internal.tc;
import com.facebook.ads.internal.te;
import com.facebook.ads.internal.tg;
import com.facebook.ads.internal.th;
import com.facebook.ads.internal.ti;
import com.facebook.ads.internal.tj;
import com.facebook.ads.internal.tk;
import com.facebook.ads.internal.tl;
import com.facebook.ads.internal.tm;
import com.facebook.ads.internal.tn;
import com.facebook.ads.internal.to;
import com.facebook.ads.internal.tp;
import com.facebook.ads.internal.tq;
import com.facebook.ads.internal.tr;
import com.facebook.ads.internal.ts;
import com.facebook.ads.internal.tt;
import com.facebook.ads.internal.tu;
import com.facebook.ads.internal.tv;
import com.facebook.ads.internal.tw;
import com.facebook.ads.internal.tx;
import com.facebook.ads.internal.ty;
import com.facebook.ads.internal.ua;
import com.facebook.ads.internal.ub;
import common.util.signals.helper.SignalUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance holds one placement and request pair. Every call to run() repeats the whole
 * request-and-collect sequence from scratch and keeps no result between calls, so running the same
 * instance twice sends two requests.
 */
public class SignalReporter implements Runnable {
   /**
    * environment is only read through environment.b, which supplies both the context (runtime.a)
    * and the config objects used throughout run(). placementId and requestId are echoed unchanged
    * into the query parameters and into both listener calls.
    */
   public final gs environment;
   public final String placementId;
   public final String requestId;

   /**
    * Stores the three values as given, with no null or format checks, so any validation has to
    * happen before construction.
    */
   public SignalReporter(gs environment, String requestId, String placementId) {
      this.environment = environment;
      this.requestId = requestId;
      this.placementId = placementId;
   }

   @Override
   public void run() {
      // runtime.b is read here and again at 76 and 124 instead of being cached once. If another
      // thread replaces it between reads, later steps could see a different config from the one
      // that passed the guard.
      te runtime = this.environment.b;
      tc config = runtime.b;
      // Guard for the whole pass: nothing is sent or collected unless config is non-null, config.k
      // is false and config.c() returns true. When this fails, run() returns without calling any
      // listener.
      if(config != null && !config.k && config.c()) {
         tc requestConfig = runtime.b;
         String packageName = runtime.a.getPackageName();
         // A LinkedHashMap keeps insertion order, so the five parameters reach th.a in exactly the
         // order they are put below. The keys come from ty constants rendered with toString().
         LinkedHashMap<String, String> params = new LinkedHashMap<>();
         params.put(ty.ti.toString(), this.placementId);
         params.put(ty.bt.toString(), "AN_ANDROID");
         params.put(ty.sn.toString(), this.requestId);
         params.put(ty.ap.toString(), packageName);
         // ub.a() is called again at 116 and 714, and each result is used on its own. Nothing here
         // caches it or ties the three values together.
         params.put(ty.r1.toString(), ub.a());
         // url starts as requestConfig.a() followed by "&" and the text th.a produces from params.
         // It stays a StringBuilder so the optional padding can be appended before it is turned
         // into a String at 98.
         StringBuilder url = SignalUtils.join(requestConfig.a(), "&", th.a(params));
         // For a sampled share of requests, pad the request to the configured size
         if(requestConfig.b() && requestConfig.e() > Math.random() * 100.0D) {
            // Math.random()*100 falls in [0,100), so the padding branch runs when b() is true and
            // e() beats that draw. For example, e() = 25 pads about one request in four, e() of
            // 100 or more pads every request, and e() of 0 or less never does.
            url.append("&");
            url.append(ty._p.toString());
            url.append("=");
            // Padding is built in chunks of ten characters, so its length is d() rounded down to a
            // multiple of ten. For example, d() = 95 gives 9 chunks, or 90 characters. A d() below
            // 10 appends the key and "=" with an empty value, and a negative d() makes the
            // StringBuilder constructor throw.
            int paddingSize = requestConfig.d();
            StringBuilder padding = new StringBuilder(paddingSize);
            for(int i = 0; i < paddingSize / 10; ++i) {
               padding.append("bbbbbbbbbb");
            }
            url.append(padding.toString());
         }

         // The full URL string and "GET" go into th, and whatever its a() returns becomes
         // response. Below, response.b is used as the body, response.a() as the status code, and
         // response.c() as extra detail for the listener.
         ti response = (new th(url.toString(), "GET")).a();
         String body = response.b;
         ua endpointConfig;
         try {
            // A null body and any non-200 status are both turned into a JSONException, so they
            // share the catch below with malformed JSON. In all three cases endpointConfig ends up
            // null and native collection is skipped.
            if(body == null || response.a() != 200) {
               throw new JSONException("Null Response for Config Request");
            }
            JSONObject json = new JSONObject(body);
            // getString throws JSONException when "sid" or "postback" is missing or null in the
            // reply, which also leads to a null endpointConfig. Both fields must be present for
            // collection to start.
            String sid = json.getString("sid");
            String postback = json.getString("postback");
            endpointConfig = new ua(sid, postback);
         } catch (JSONException e) {
            // The failure is only logged. run() carries on to notify the listener with the raw
            // response before deciding whether to collect anything.
            Log.e("ContentValues", "Network Signal Response Json Parsing Error ", e);
            endpointConfig = null;
         }

         // The listener is notified whether or not parsing succeeded, so it may get a null body.
         // The cast below means any listener stored on requestConfig.f must be a gu instance, or
         // the call throws ClassCastException.
         tg listener = requestConfig.f;
         if(listener != null) {
            String sessionValue = ub.a();
            String signalType = ub.a_2.NETWORK.toString();
            String responseBody = response.b;
            String responseInfo = response.c();
            ((gu)listener).a(this.placementId, "AN_ANDROID", this.requestId, sessionValue, signalType, responseBody, responseInfo);
         }

         // Collection needs both a parsed endpointConfig and currentConfig.p. runtime.b is read a
         // third time here, so the p flag comes from whatever config is current at this moment.
         if(endpointConfig != null) {
            tc currentConfig = runtime.b;
            if(currentConfig.p) {
               // collector is built from the context, the current config and the parsed endpoint
               // values. Every group below reads its gating flags from collector.d and builds its
               // own object from collector.f.
               tr collector = new tr(runtime.a, currentConfig, endpointConfig);
               tc collectorConfig = collector.d;
               if(collectorConfig.p) {
                  // Across all groups, a reading recorded with "unknown" and false means a
                  // platform-version gate was not met, and "error" with false means a lookup
                  // failed. Real readings go with true. Keep to this when adding keys.
                  if(collectorConfig.q()) {
                     // battery.e is read here before battery.g is updated. When the intent has no
                     // "present" extra, g becomes true by default. When the intent itself is null,
                     // g keeps whatever value tn gave it.
                     tn battery = new tn(collector.f);
                     Intent batteryIntent = battery.e;
                     if(batteryIntent != null) {
                        battery.g = batteryIntent.getBooleanExtra("present", true);
                     }

                     battery.a("battery_present", Boolean.valueOf(battery.g), true);
                     Intent pluggedIntent;
                     Object plugged;
                     boolean pluggedValid;
                     // Each battery reading below needs both g true and a non-null intent,
                     // otherwise it is "unknown". A missing "plugged" extra gives 0 with the flag
                     // still true.
                     if(battery.g && (pluggedIntent = battery.e) != null) {
                        plugged = pluggedIntent.getIntExtra("plugged", 0);
                        pluggedValid = true;
                     } else {
                        pluggedValid = false;
                        plugged = "unknown";
                     }

                     battery.a("battery_plugged", plugged, pluggedValid);
                     Intent levelIntent;
                     Object percentage;
                     boolean percentageValid;
                     if(battery.g && (levelIntent = battery.e) != null) {
                        // level and scale default to -1 when absent. Example: level 45 and scale
                        // 200 give 45/200*100 = 22.5, which the int cast truncates to 22. A
                        // missing level, or a scale of 0 or less, gives "error", and this also
                        // prevents a division by zero.
                        int level = levelIntent.getIntExtra("level", -1);
                        int scale = battery.e.getIntExtra("scale", -1);
                        if(level != -1 && scale > 0) {
                           percentage = (int)((float)level / scale * 100.0F);
                           percentageValid = true;
                        } else {
                           percentage = "error";
                           percentageValid = false;
                        }
                     } else {
                        percentage = "unknown";
                        percentageValid = false;
                     }

                     battery.a("battery_percentage", percentage, percentageValid);
                     Object currentNow;
                     boolean currentNowValid;
                     // tm.c is compared against platform version codes. Below LOLLIPOP the current
                     // reading is "unknown", and a null BatteryManager gives "error".
                     // getIntProperty itself is recorded with true whatever it returns.
                     if(tm.c >= Build.VERSION_CODES.LOLLIPOP) {
                        BatteryManager batteryManager = (BatteryManager)battery.f.getSystemService("batterymanager");
                        if(batteryManager != null) {
                           currentNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
                           currentNowValid = true;
                        } else {
                           currentNow = "error";
                           currentNowValid = false;
                        }
                     } else {
                        currentNow = "unknown";
                        currentNowValid = false;
                     }

                     battery.a("battery_current_now", currentNow, currentNowValid);
                     Intent healthIntent;
                     Object health;
                     boolean healthValid;
                     if(battery.g && (healthIntent = battery.e) != null) {
                        // A missing "health" or "status" extra falls back to 0, which is recorded
                        // as a real reading with the flag true, not as "error".
                        health = healthIntent.getIntExtra("health", 0);
                        healthValid = true;
                     } else {
                        healthValid = false;
                        health = "unknown";
                     }

                     battery.a("battery_health", health, healthValid);
                     Intent statusIntent;
                     Object status;
                     boolean statusValid;
                     if(battery.g && (statusIntent = battery.e) != null) {
                        status = statusIntent.getIntExtra("status", 0);
                        statusValid = true;
                     } else {
                        statusValid = false;
                        status = "unknown";
                     }

                     battery.a("battery_status", status, statusValid);
                     Intent temperatureIntent;
                     Object temperature;
                     boolean temperatureValid;
                     if(battery.g && (temperatureIntent = battery.e) != null) {
                        // The "temperature" extra is divided by 10 as a float. For example, 253
                        // becomes 25.3. A missing extra gives 0.0 with the flag true.
                        temperature = temperatureIntent.getIntExtra("temperature", 0) / 10.0F;
                        temperatureValid = true;
                     } else {
                        temperatureValid = false;
                        temperature = "unknown";
                     }

                     battery.a("battery_temperature", temperature, temperatureValid);
                  }

                  if(collector.d.r()) {
                     // appSignals is built from collector.f and collector.d.F. Its e holds process
                     // info and its g flag gates the memory reading further down.
                     tj appSignals = new tj(collector.f, collector.d.F);
                     int sdkInt = tm.c;
                     if(sdkInt >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityManager.RunningAppProcessInfo processInfo;
                        Integer importance;
                        if(sdkInt >= Build.VERSION_CODES.JELLY_BEAN && (processInfo = appSignals.e) != null) {
                           // getMyMemoryState fills processInfo in place, so the importance read
                           // next reflects the state at this call and not when appSignals was
                           // built.
                           ActivityManager.getMyMemoryState(processInfo);
                           importance = appSignals.e.importance;
                        } else {
                           importance = null;
                        }

                        // A null importance happens only when appSignals.e is null. All three app
                        // keys then report "error" together, while the outer version gate reports
                        // "unknown" for the same three keys.
                        if(importance != null) {
                           appSignals.a("app_importance", importance, true);
                           // Foreground also counts as visible.
                           appSignals.a("app_visible", Boolean.valueOf(importance.intValue() == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || importance.intValue() == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE), true);
                           // Only IMPORTANCE_FOREGROUND counts as foreground, so a process that is
                           // visible but not in front reports app_visible true and app_foreground
                           // false.
                           appSignals.a("app_foreground", Boolean.valueOf(importance.intValue() == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND), true);
                        } else {
                           appSignals.a("app_importance", "error", false);
                           appSignals.a("app_visible", "error", false);
                           appSignals.a("app_foreground", "error", false);
                        }
                     } else {
                        appSignals.a("app_importance", "unknown", false);
                        appSignals.a("app_visible", "unknown", false);
                        appSignals.a("app_foreground", "unknown", false);
                     }

                     ActivityManager activityManager = (ActivityManager)appSignals.f.getSystemService("activity");
                     ConfigurationInfo configurationInfo;
                     // When the ActivityManager or its configuration info is missing, all four
                     // input and GL keys report "error" together, never partly.
                     if(activityManager != null && (configurationInfo = activityManager.getDeviceConfigurationInfo()) != null) {
                        appSignals.a("open_gles_version", configurationInfo.getGlEsVersion(), true);
                        appSignals.a("keyboard_kind", Integer.valueOf(configurationInfo.reqKeyboardType), true);
                        appSignals.a("input_preference", Integer.valueOf(configurationInfo.reqNavigation), true);
                        appSignals.a("touchscreen_kind", Integer.valueOf(configurationInfo.reqTouchScreen), true);
                     } else {
                        appSignals.a("open_gles_version", "error", false);
                        appSignals.a("keyboard_kind", "error", false);
                        appSignals.a("input_preference", "error", false);
                        appSignals.a("touchscreen_kind", "error", false);
                     }

                     // totalMem is divided by 1048576 to give whole MiB, truncating any remainder.
                     // For example, 3,221,225,472 bytes becomes 3072.
                     if(appSignals.g) {
                        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                        ((ActivityManager)appSignals.f.getSystemService("activity")).getMemoryInfo(memoryInfo);
                        appSignals.a("device_total_memory", Long.valueOf(memoryInfo.totalMem / 1048576L), true);
                     }
                  }

                  if(collector.d.s()) {
                     tu power = new tu(collector.f);
                     PowerManager powerManager = power.e;
                     if(powerManager != null) {
                        // device_idle is reported only from M upward, is "unknown" below, and is
                        // "error" when power.e is null. A missing manager is checked first, so it
                        // wins over the version gate.
                        if(tm.c >= Build.VERSION_CODES.M) {
                           power.a("device_idle", Boolean.valueOf(powerManager.isDeviceIdleMode()), true);
                        } else {
                           power.a("device_idle", "unknown", false);
                        }
                     } else {
                        power.a("device_idle", "error", false);
                     }

                     PowerManager interactiveManager = power.e;
                     Boolean interactive;
                     // The strict greater-than means LOLLIPOP and later. A null interactive value,
                     // whether from a missing manager or an older platform, is reported as "error"
                     // rather than "unknown", unlike the other power keys.
                     if(interactiveManager != null && tm.c > Build.VERSION_CODES.KITKAT_WATCH) {
                        interactive = interactiveManager.isInteractive();
                     } else {
                        interactive = null;
                     }

                     if(interactive != null) {
                        power.a("display_active", interactive, true);
                     } else {
                        power.a("display_active", "error", false);
                     }

                     PowerManager saveModeManager = power.e;
                     if(saveModeManager != null) {
                        // power_safe_mode follows the same order as device_idle: a null manager
                        // gives "error", and below LOLLIPOP gives "unknown".
                        if(tm.c >= Build.VERSION_CODES.LOLLIPOP) {
                           power.a("power_safe_mode", Boolean.valueOf(saveModeManager.isPowerSaveMode()), true);
                        } else {
                           power.a("power_safe_mode", "unknown", false);
                        }
                     } else {
                        power.a("power_safe_mode", "error", false);
                     }
                  }

                  if(collector.d.t()) {
                     // system is built from collector.f and collector.d.B(). Its e is the context
                     // for settings and resources, f provides the processor and memory counts, and
                     // g gates the rooted check.
                     tw system = new tw(collector.f, collector.d.B());
                     Context systemContext = system.e;
                     // Falls back to -1 when the setting is missing
                     Integer brightness = -1;
                     try {
                        // brightness is recorded with the flag true even when the -1 fallback was
                        // kept, so consumers have to spot the -1 value itself to tell a missing
                        // setting apart.
                        brightness = Settings.System.getInt(systemContext.getContentResolver(), "screen_brightness");
                     } catch (Settings.SettingNotFoundException ignored) {
                     }

                     system.a("current_brightness", brightness, true);

                     try {
                        // Unlike brightness, any exception here is caught and reported as "error",
                        // so screen_off_timeout never falls back to a number.
                        system.a("screen_off_timeout", Integer.valueOf(Settings.System.getInt(system.e.getContentResolver(), "screen_off_timeout")), true);
                     } catch (Exception e) {
                        system.a("screen_off_timeout", "error", false);
                     }

                     system.a("app_package_name", system.e.getPackageName(), true);
                     system.a("uptime", Long.valueOf(SystemClock.uptimeMillis()), true);
                     system.a("time_zone_name", TimeZone.getDefault().getDisplayName(), true);
                     // getRawOffset is in milliseconds and ignores daylight saving. For example, a
                     // zone at UTC+5:30 reports 19800000.
                     system.a("time_zone", Integer.valueOf(TimeZone.getDefault().getRawOffset()), true);
                     DisplayMetrics displayMetrics = system.e.getResources().getDisplayMetrics();
                     // All six display values come from the app's own resources, so they can
                     // differ from the physical screen when resources are configured differently.
                     system.a("display_density", Float.valueOf(displayMetrics.density), true);
                     system.a("display_density_dpi", Integer.valueOf(displayMetrics.densityDpi), true);
                     system.a("display_width_pixels", Integer.valueOf(displayMetrics.widthPixels), true);
                     system.a("display_height_pixels", Integer.valueOf(displayMetrics.heightPixels), true);
                     system.a("display_x_dpi", Float.valueOf(displayMetrics.xdpi), true);
                     system.a("display_y_dpi", Float.valueOf(displayMetrics.ydpi), true);

                     try {
                        // getISO3Language and getISO3Country throw MissingResourceException when
                        // the locale has no three-letter code. That case is reported as "error"
                        // instead of ending the pass.
                        system.a("locale_language", Locale.getDefault().getISO3Language(), true);
                     } catch (MissingResourceException e) {
                        system.a("locale_language", "error", false);
                     }

                     try {
                        system.a("locale_country", Locale.getDefault().getISO3Country(), true);
                     } catch (MissingResourceException e) {
                        system.a("locale_country", "error", false);
                     }

                     system.a("locale_name", Locale.getDefault().getDisplayName(), true);
                     // TrafficStats returns UNSUPPORTED (-1) on devices without these counters.
                     // That value is still recorded with the flag true.
                     system.a("total_bytes_rx", Long.valueOf(TrafficStats.getTotalRxBytes()), true);
                     system.a("total_bytes_tx", Long.valueOf(TrafficStats.getTotalTxBytes()), true);
                     system.a("mobile_bytes_rx", Long.valueOf(TrafficStats.getMobileRxBytes()), true);
                     system.a("mobile_bytes_tx", Long.valueOf(TrafficStats.getMobileTxBytes()), true);
                     system.a("processors", Integer.valueOf(system.f.availableProcessors()), true);
                     system.a("total_memory", Long.valueOf(system.f.totalMemory()), true);
                     system.a("wmode", Boolean.valueOf(false), true);
                     if(system.g) {
                        tw.b();
                        String tags = Build.TAGS;
                        boolean rooted;
                        // Rooted when built with test keys, an su binary or superuser app exists, or OTA certs are missing
                        rootCheck: {
                           // A tag containing "test-keys" skips every file check and goes straight
                           // to rooted = true. The labeled break jumps over that assignment only
                           // when no su path or superuser APK exists and otacerts.zip is present,
                           // and in that case the result comes from tw.b().
                           if(tags == null || !tags.contains("test-keys")) {
                              String[] suPaths = new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/.su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/data/local/xbin/su", "/data/local/bin/su"};
                              boolean suFound = false;
                              // The scan stops at the first su path that exists, so the order of
                              // the array only affects how many checks run, never the result.
                              for(String suPath : suPaths) {
                                 if(SignalUtils.fileExists(suPath)) {
                                    suFound = true;
                                    break;
                                 }
                              }

                              if(!suFound && !SignalUtils.fileExists("/system/app/Superuser.apk") && !SignalUtils.fileExists("/system/app/supersu.apk") && !SignalUtils.fileExists("/system/app/su.apk") && SignalUtils.fileExists("/etc/security/otacerts.zip")) {
                                 rooted = tw.b();
                                 break rootCheck;
                              }
                           }

                           rooted = true;
                        }

                        system.a("device_rooted", Boolean.valueOf(rooted), true);
                     }
                  }

                  if(collector.d.u()) {
                     tc packageConfig = collector.d;
                     // packageSignals is built from collector.f and packageConfig's D and H
                     // fields. Its e is the context, f the package info, g the package manager,
                     // and h and i gate the APK hash and service list.
                     tt packageSignals = new tt(collector.f, packageConfig.D, packageConfig.H);
                     JSONArray activityNames = new JSONArray();

                     try {
                        ActivityInfo[] activities = packageSignals.g.getPackageInfo(packageSignals.e.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                        if(activities != null) {
                           // Only the first 100 activity names are kept, but activities_count
                           // reports the full length. For example, 130 activities give 100 names
                           // and a count of 130.
                           int activityLimit = activities.length < 100 ? activities.length : 100;
                           for(int i = 0; i < activityLimit; ++i) {
                              activityNames.put(activities[i].name);
                           }

                           packageSignals.a("activities_count", Integer.valueOf(activities.length), true);
                           packageSignals.a("activities", activityNames, true);
                        } else {
                           packageSignals.a("activities_count", "error", false);
                           packageSignals.a("activities", "error", false);
                        }
                     } catch (Exception e) {
                        packageSignals.a("activities", "error", false);
                        packageSignals.a("activities_count", "error", false);
                     }

                     // getInstallerPackageName returns null when the installer is unknown. That
                     // null is recorded with the flag true rather than as "error".
                     packageSignals.a("app_installer_package_name", packageSignals.g.getInstallerPackageName(packageSignals.e.getPackageName()), true);

                     try {
                        packageSignals.a("app_public_path", packageSignals.g.getApplicationInfo(packageSignals.e.getPackageName(), 0).publicSourceDir, true);
                     } catch (Exception e) {
                        packageSignals.a("app_public_path", "error", false);
                     }

                     try {
                        ApplicationInfo applicationInfo = packageSignals.g.getApplicationInfo(packageSignals.e.getPackageName(), 0);
                        if(applicationInfo != null) {
                           String publicSourceDir = applicationInfo.publicSourceDir;
                           // File.length returns 0 for a path that does not exist or cannot be
                           // read, so such a path yields app_size 0 with the flag true.
                           packageSignals.a("app_size", Long.valueOf(new File(publicSourceDir).length()), true);
                        } else {
                           packageSignals.a("app_size", "error", false);
                        }
                     } catch (Exception e) {
                        packageSignals.a("app_size", "error", false);
                     }

                     // Each putFeatureInfo call passes a platform feature string and the key to
                     // record it under. Features that need a newer platform record "unknown" below
                     // their version threshold instead of calling putFeatureInfo.
                     SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.camera", packageSignals, "camera_rear", true);
                     SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.camera.front", packageSignals, "camera_front", true);
                     SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.camera.flash", packageSignals, "camera_flash", true);
                     SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.sensor.accelerometer", packageSignals, "sensor_accelerometer", true);
                     SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.sensor.barometer", packageSignals, "sensor_barometer", true);
                     SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.sensor.gyroscope", packageSignals, "sensor_gyro", true);
                     SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.sensor.compass", packageSignals, "sensor_compass", true);
                     SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.sensor.proximity", packageSignals, "sensor_proximity", true);
                     if(tm.c >= Build.VERSION_CODES.KITKAT) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.sensor.stepcounter", packageSignals, "sensor_step_count", true);
                     } else {
                        packageSignals.a("sensor_step_count", "unknown", false);
                     }

                     if(tm.c >= Build.VERSION_CODES.KITKAT) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.sensor.stepdetector", packageSignals, "sensor_step_detector", true);
                     } else {
                        packageSignals.a("sensor_step_detector", "unknown", false);
                     }

                     if(tm.c >= Build.VERSION_CODES.KITKAT_WATCH) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.sensor.heartrate", packageSignals, "sensor_heart", true);
                     } else {
                        packageSignals.a("sensor_heart", "unknown", false);
                     }

                     if(tm.c >= Build.VERSION_CODES.LOLLIPOP) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.sensor.ambient_temperature", packageSignals, "sensor_ambient_temperature", true);
                     } else {
                        packageSignals.a("sensor_ambient_temperature", "unknown", false);
                     }

                     if(tm.c >= Build.VERSION_CODES.M) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.sensor.hifi_sensors", packageSignals, "sensor_hifi", true);
                     } else {
                        packageSignals.a("sensor_hifi", "unknown", false);
                     }

                     SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.bluetooth_le", packageSignals, "bluetooth_le_present", true);
                     // bluetooth_present, and wifi_present at 602, come from packageSignals.a(e)
                     // and b(e) rather than from a feature string.
                     packageSignals.a("bluetooth_present", Boolean.valueOf(packageSignals.a(packageSignals.e)), true);
                     if(tm.c >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.screen.portrait", packageSignals, "screen_portrait", true);
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.screen.landscape", packageSignals, "screen_landscape", true);
                     } else {
                        packageSignals.a("screen_portrait", "unknown", false);
                        packageSignals.a("screen_landscape", "unknown", false);
                     }

                     if(tm.c >= Build.VERSION_CODES.O) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.software.activities_on_secondary_displays", packageSignals, "activities_on_secondary_displays", true);
                     } else {
                        packageSignals.a("activities_on_secondary_displays", "unknown", false);
                     }

                     SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.nfc", packageSignals, "nfc", true);
                     if(tm.c >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.usb.host", packageSignals, "usb_host", true);
                     } else {
                        packageSignals.a("usb_host", "unknown", false);
                     }

                     if(tm.c >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.wifi.direct", packageSignals, "wifi_direct", true);
                     } else {
                        packageSignals.a("wifi_direct", "unknown", false);
                     }

                     if(tm.c >= Build.VERSION_CODES.N) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.ethernet", packageSignals, "ethernet", true);
                     } else {
                        packageSignals.a("ethernet", "unknown", false);
                     }

                     JSONArray permissions = new JSONArray();
                     PackageInfo packageInfo = packageSignals.f;
                     if(packageInfo != null) {
                        // A package that requests no permissions has a null requestedPermissions
                        // and is reported as an empty array with the flag true. This differs from
                        // "error", which is used only when packageSignals.f is null.
                        String[] requestedPermissions = packageInfo.requestedPermissions;
                        if(requestedPermissions != null) {
                           for(String permission : requestedPermissions) {
                              permissions.put(permission);
                           }
                        }

                        packageSignals.a("manifest_permissions", permissions, true);
                     } else {
                        packageSignals.a("manifest_permissions", "error", false);
                     }

                     if(tm.c >= Build.VERSION_CODES.JELLY_BEAN) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.type.television", packageSignals, "television", true);
                     } else {
                        packageSignals.a("television", "unknown", false);
                     }

                     if(tm.c >= Build.VERSION_CODES.KITKAT_WATCH) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.type.watch", packageSignals, "watch", true);
                     } else {
                        packageSignals.a("watch", "unknown", false);
                     }

                     if(tm.c >= Build.VERSION_CODES.LOLLIPOP) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.gamepad", packageSignals, "gamepad", true);
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.software.live_tv", packageSignals, "live_tv", true);
                     } else {
                        packageSignals.a("gamepad", "unknown", false);
                        packageSignals.a("live_tv", "unknown", false);
                     }

                     if(tm.c >= Build.VERSION_CODES.M) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.type.automotive", packageSignals, "automotive", true);
                     } else {
                        packageSignals.a("automotive", "unknown", false);
                     }

                     if(tm.c >= Build.VERSION_CODES.O) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.type.embedded", packageSignals, "embedded", true);
                     } else {
                        packageSignals.a("embedded", "unknown", false);
                     }

                     if(tm.c >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.software.app_widgets", packageSignals, "app_widgets", true);
                     } else {
                        packageSignals.a("app_widgets", "unknown", false);
                     }

                     if(tm.c >= Build.VERSION_CODES.LOLLIPOP) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.opengles.aep", packageSignals, "open_gles_aep", true);
                     } else {
                        packageSignals.a("open_gles_aep", "unknown", false);
                     }

                     SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.microphone", packageSignals, "microphone", true);
                     if(tm.c >= Build.VERSION_CODES.KITKAT_WATCH) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.software.print", packageSignals, "printing", true);
                     } else {
                        packageSignals.a("printing", "unknown", false);
                     }

                     if(tm.c >= Build.VERSION_CODES.M) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.fingerprint", packageSignals, "dactylogram", true);
                     } else {
                        packageSignals.a("dactylogram", "unknown", false);
                     }

                     PackageInfo versionInfo = packageSignals.f;
                     if(versionInfo != null) {
                        packageSignals.a("app_install_date", Long.valueOf(versionInfo.firstInstallTime), true);
                        packageSignals.a("app_last_update", Long.valueOf(packageSignals.f.lastUpdateTime), true);
                        packageSignals.a("pack_version_code", Integer.valueOf(packageSignals.f.versionCode), true);
                        packageSignals.a("pack_version_name", packageSignals.f.versionName, true);
                        // The strict greater-than excludes LOLLIPOP itself, so a device on exactly
                        // that level reports "unknown" for pack_base_revision_code.
                        if(tm.c > Build.VERSION_CODES.LOLLIPOP) {
                           packageSignals.a("pack_base_revision_code", Integer.valueOf(packageSignals.f.baseRevisionCode), true);
                        } else {
                           packageSignals.a("pack_base_revision_code", "unknown", false);
                        }
                     } else {
                        packageSignals.a("app_install_date", "error", false);
                        packageSignals.a("app_last_update", "error", false);
                        packageSignals.a("pack_version_code", "error", false);
                        packageSignals.a("pack_version_name", "error", false);
                        packageSignals.a("pack_base_revision_code", "error", false);
                     }

                     SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.telephony", packageSignals, "telephony_present", true);
                     SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.telephony.cdma", packageSignals, "telephony_cdma_present", true);
                     SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.telephony.gsm", packageSignals, "telephony_gsm_present", true);
                     packageSignals.a("wifi_present", Boolean.valueOf(packageSignals.b(packageSignals.e)), true);
                     SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.touchscreen.multitouch", packageSignals, "touchscreen_multitouch", true);
                     SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.touchscreen.multitouch.distinct", packageSignals, "touchscreen_multitouch_distinct", true);
                     SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.touchscreen.multitouch.jazzhand", packageSignals, "touchscreen_multitouch_jazzhand", true);
                     SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.touchscreen", packageSignals, "touchscreen", true);
                     SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.faketouch", packageSignals, "touchscreen_faketouch_support", true);
                     if(tm.c >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.faketouch.multitouch.distinct", packageSignals, "touchscreen_faketouch_multitouch_distinct", true);
                     } else {
                        packageSignals.a("touchscreen_faketouch_multitouch_distinct", "unknown", false);
                     }

                     if(tm.c >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                        SignalUtils.putFeatureInfo(packageSignals.g, "android.hardware.faketouch.multitouch.jazzhand", packageSignals, "touchscreen_faketouch_multitouch_jazzhand", true);
                     } else {
                        packageSignals.a("touchscreen_faketouch_multitouch_jazzhand", "unknown", false);
                     }

                     try {
                        // When the class is absent, forName throws and the catch records the host
                        // package name and versionCode. If the class loads but has no BUILD field,
                        // client_sdk_name has already been recorded, and the catch records it a
                        // second time with the package name.
                        Class<?> sdkVersionClass = Class.forName("com.facebook.ads.internal.settings.AdSdkVersion");
                        String sdkCode;
                        if(sdkVersionClass != null) {
                           packageSignals.a("client_sdk_name", "com.facebook.ads.internal.settings.AdSdkVersion", true);
                           Field buildField = sdkVersionClass.getDeclaredField("BUILD");
                           if(buildField != null) {
                              // The value of the BUILD field is read by reflection and turned into
                              // text with String.valueOf, so a null value becomes the text "null".
                              sdkCode = String.valueOf(buildField.get(sdkVersionClass));
                              packageSignals.a("client_sdk_code", sdkCode, true);
                           }
                        } else {
                           packageSignals.a("client_sdk_name", packageSignals.e.getPackageName(), true);
                           sdkCode = String.valueOf(packageSignals.f.versionCode);
                           packageSignals.a("client_sdk_code", sdkCode, true);
                        }
                     } catch (Exception e) {
                        packageSignals.a("client_sdk_name", packageSignals.e.getPackageName(), true);
                        packageSignals.a("client_sdk_code", String.valueOf(packageSignals.f.versionCode), true);
                     }

                     try {
                        // The value reported is the host package's versionName.
                        packageSignals.a("fb_sdk_version", packageSignals.g.getPackageInfo(packageSignals.e.getPackageName(), PackageManager.GET_META_DATA).versionName, true);
                     } catch (PackageManager.NameNotFoundException e) {
                        // Only NameNotFoundException is caught here. Other exceptions from this
                        // lookup are not handled locally.
                        packageSignals.a("fb_sdk_version", "error", false);
                     }

                     // The APK hash is computed only when h is set, from the file at sourceDir by
                     // tt.a. Any exception, including one while reading the file, is reported as
                     // "error".
                     if(packageSignals.h) {
                        try {
                           String sourceDir = packageSignals.g.getApplicationInfo(packageSignals.e.getPackageName(), 0).sourceDir;
                           packageSignals.a("apk_hash", tt.a(new File(sourceDir)), true);
                        } catch (Exception e) {
                           packageSignals.a("apk_hash", "error", false);
                        }
                     }

                     if(packageSignals.i) {
                        JSONArray serviceNames = new JSONArray();
                        try {
                           // The list is capped at 100 names, as with activities.
                           ServiceInfo[] services = packageSignals.g.getPackageInfo(packageSignals.e.getPackageName(), PackageManager.GET_SERVICES).services;
                           if(services != null) {
                              int serviceLimit = services.length < 100 ? services.length : 100;
                              for(int i = 0; i < serviceLimit; ++i) {
                                 serviceNames.put(services[i].name);
                              }
                           }

                           // When services is null, reading services.length throws, and the catch
                           // records "error" for both service keys.
                           packageSignals.a("app_services_count", Integer.valueOf(services.length), true);
                           packageSignals.a("app_services", serviceNames, true);
                        } catch (Exception e) {
                           packageSignals.a("app_services", "error", false);
                           packageSignals.a("app_services_count", "error", false);
                        }
                     }
                  }

                  // The remaining groups run in this fixed order, each gated by its own method on
                  // collector.d. Each builds an object from collector.f and calls a(), except tp,
                  // which also takes E() and is driven through b().
                  if(collector.d.v()) {
                     new tk(collector.f).a();
                  }

                  if(collector.d.w()) {
                     new tq(collector.f).a();
                  }

                  if(collector.d.x()) {
                     new tx(collector.f).a();
                  }

                  if(collector.d.y()) {
                     (new tp(collector.f, collector.d.E())).b();
                  }

                  if(collector.d.z()) {
                     new tl(collector.f).a();
                  }

                  if(collector.d.A()) {
                     new ts(collector.f).a();
                  }

                  if(collector.d.C()) {
                     new to(collector.f).a();
                  }

                  if(collector.d.G()) {
                     new tv(collector.f).a();
                  }

                  // collector.b and collector.c are assigned from tm.a and tm.b after every group
                  // has run and just before collector.a() produces nativeSignals.
                  collector.b = tm.a;
                  collector.c = tm.b;
                  String nativeSignals = collector.a();
                  // collector.d.f() is called twice, once to test and once to use. Unlike the
                  // network report, this listener call passes "{}" as the response detail, and the
                  // same gu cast requirement applies.
                  if(collector.d.f() != null) {
                     tg nativeListener = collector.d.f();
                     String sessionValue = ub.a();
                     String signalType = ub.a_2.NATIVE.toString();
                     ((gu)nativeListener).a(this.placementId, "AN_ANDROID", this.requestId, sessionValue, signalType, nativeSignals, "{}");
                  }
               }
            }
         }
      }
   }
}
