/*
 * Assembles the outgoing signal string. The recorded values in b and errors in c are wrapped as
 * sdk.android.data, and the whole tree is serialized and passed to uc's a(), which is built from
 * the key in ua. Its output sits under wo.data beside ua's endpoint path, which stays plain text.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class tr {
    public static final String a = "tr";
    public final Context f;
    public JSONObject c;
    public final tc d;
    public final ua e;
    public JSONObject b;

    public tr(Context context, tc signalSource, ua endpointConfig) {
        this.f = context;
        this.d = signalSource;
        this.e = endpointConfig;
        this.b = new JSONObject();
        this.c = new JSONObject();
    }

    // Builds the signal JSON; the collected data is encrypted with the endpoint's key, which the
    // server sent and which is not sent back.
    public String a() {
        JSONObject result = new JSONObject();
        try {
            JSONObject payload = new JSONObject();
            uc encryptor = new uc(this.e.a);
            payload.put("endpoint_path", this.e.b);
            JSONObject signalData = new JSONObject();
            signalData.put("values", this.b);
            signalData.put("deltas", new HashMap<>());
            signalData.put("errors", this.c);
            JSONObject androidData = new JSONObject();
            androidData.put("ci", "843748");
            androidData.put("data", signalData);
            JSONObject sdkData = new JSONObject();
            sdkData.put("android", androidData);
            JSONObject root = new JSONObject();
            root.put("sdk", sdkData);
            // org.json on Android escapes every slash as \/. Undoing that before the call keeps
            // paths in the values in their literal form.
            payload.put("data", encryptor.a(root.toString().replace("\\/", "/")));
            result.put("wo", payload);
        } catch (JSONException e) {
            Log.e(a, "Error building Native Signal JSON", e);
        }
        return result.toString();
    }
}
