/*
 * Looks up six kinds of hardware sensor and records each one found as a JSON description through
 * the inherited a(key, value, flag). a() resets the six found flags, then scans the full sensor
 * list when the inherited c is at least KITKAT_WATCH. It records "unknown" with false for every
 * kind not seen, so each of the six keys is written at least once per call.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class tv extends tm {
    /**
     * Found flags, one per sensor kind, set by a(): g light, h proximity, i gyroscope, j
     * accelerometer, k compass, l barometer.
     */
    public boolean j;
    public boolean l;
    public boolean k;
    public boolean i;
    public boolean g;
    public boolean h;
    public final Context f;
    public SensorManager e;

    public tv(Context context) {
        this.f = context;
    }

    /**
     * Records the sensor's described fields as one JSON object with true. A JSONException records
     * "error" for the key instead.
     */
    public final void a(String key, Sensor sensor) {
        JSONObject sensorInfo = new JSONObject();
        try {
            sensorInfo.put("name", sensor.getName());
            sensorInfo.put("vendor", sensor.getVendor());
            sensorInfo.put("type", sensor.getType());
            sensorInfo.put("power", sensor.getPower());
            sensorInfo.put("vendor", sensor.getVendor());
            sensorInfo.put("version", sensor.getVersion());
            sensorInfo.put("min_delay", sensor.getMinDelay());
            int sensorId = 0;
            // max_delay falls back to 0 below LOLLIPOP and id falls back to 0 below N. These two
            // checks use SDK_INT directly rather than c.
            sensorInfo.put("max_delay", Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? sensor.getMaxDelay() : 0);
            sensorInfo.put("max_range", sensor.getMaximumRange());
            sensorInfo.put("resolution", sensor.getResolution());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sensorId = sensor.getId();
            }
            sensorInfo.put("id", sensorId);
            a(key, sensorInfo, true);
        } catch (JSONException e) {
            a(key, "error", false);
        }
    }

    public void a() {
        this.e = (SensorManager) this.f.getSystemService("sensor");
        this.g = false;
        this.h = false;
        this.i = false;
        this.j = false;
        this.k = false;
        this.l = false;
        // Matching uses getStringType, which needs KITKAT_WATCH. Below that level, or with no
        // sensor manager, all six keys end up "unknown".
        if (c >= Build.VERSION_CODES.KITKAT_WATCH) {
            SensorManager sensorManager = this.e;
            if (sensorManager != null) {
                List sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);
                // Matching is by type string, so several sensors of one kind are each recorded
                // under the same key, in list order.
                for (int i = 0; i < sensorList.size(); i++) {
                    Sensor sensor = (Sensor) sensorList.get(i);
                    if ("android.sensor.light".equals(sensor.getStringType())) {
                        a("hw_light_sensor", sensor);
                        this.g = true;
                    }
                    if ("android.sensor.proximity".equals(sensor.getStringType())) {
                        a("hw_proximity_sensor", sensor);
                        this.h = true;
                    }
                    if ("android.sensor.gyroscope".equals(sensor.getStringType())) {
                        a("hw_gyro", sensor);
                        this.i = true;
                    }
                    if ("android.sensor.accelerometer".equals(sensor.getStringType())) {
                        a("hw_accelerometer", sensor);
                        this.j = true;
                    }
                    if ("android.sensor.geomagnetic_rotation_vector".equals(sensor.getStringType())) {
                        a("hw_compass", sensor);
                        this.k = true;
                    }
                    if ("android.sensor.pressure".equals(sensor.getStringType())) {
                        a("hw_barometer", sensor);
                        this.l = true;
                    }
                }
            }
        }
        if (!this.g) {
            a("hw_light_sensor", "unknown", false);
        }
        if (!this.h) {
            a("hw_proximity_sensor", "unknown", false);
        }
        if (!this.i) {
            a("hw_gyro", "unknown", false);
        }
        if (!this.j) {
            a("hw_accelerometer", "unknown", false);
        }
        if (!this.k) {
            a("hw_compass", "unknown", false);
        }
        if (!this.l) {
            a("hw_barometer", "unknown", false);
        }
    }
}
