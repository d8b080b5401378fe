/*
 * Builds an ad action object from a click URI. The URI authority picks the action class, and any
 * JSON in the "data" query parameter is merged into the caller's extras map before the object is
 * built. The five-argument overload forwards with enabled true and useAlternative false. An
 * activity-info object is built only when kh.a() yields an activity; otherwise null is passed on.
 */
package com.facebook.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.a.kb;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class d_2 {
    public static final String a;

    static {
        a = "d";
    }

    public d_2() {
    }

    public static c_2 a(Context context, hh placement, String token, Uri uri, Map<String, String> extras) {
        return a(context, placement, token, uri, extras, true, false);
    }

    /**
     * Returns null when the URI or its authority is missing. Any other authority, including an
     * unknown one, yields an action.
     */
    public static c_2 a(Context context, hh placement, String token, Uri uri, Map<String, String> extras, boolean enabled, boolean useAlternative) {
        if (uri == null) {
            return null;
        } else {
            String authority = uri.getAuthority();
            if (authority == null) {
                return null;
            } else {
                String videoUrl = uri.getQueryParameter("video_url");
                // Each key of the JSON object is written into extras as a string, overwriting
                // existing entries. On a parse error the warning is logged, entries already copied
                // stay, and construction continues.
                if (!TextUtils.isEmpty(uri.getQueryParameter("data"))) {
                    try {
                        JSONObject json = new JSONObject(uri.getQueryParameter("data"));
                        Iterator keys = json.keys();

                        while(keys.hasNext()) {
                            String key = (String)keys.next();
                            extras.put(key, json.getString(key));
                        }
                    } catch (JSONException e) {
                        Log.w(a, "Unable to parse json data in AdActionFactory.", e);
                    }
                }

                Activity activity = kh.a();
                int sdkInt = Build.VERSION.SDK_INT;
                n activityInfo;
                if (activity != null) {
                    activityInfo = new n(placement, activity, sdkInt);
                } else {
                    activityInfo = null;
                }

                byte actionType = -1;
                // Switching on the hash and then confirming with equals maps each known authority
                // to a type. An unmatched authority keeps -1 and reaches the default branch.
                switch(authority.hashCode()) {
                    case -1458789996:
                        if (authority.equals("passthrough")) {
                            actionType = 2;
                        }
                    case 1546100943:
                        if (authority.equals("open_link")) {
                            actionType = 1;
                        }
                    case 109770977:
                        if (authority.equals("store")) {
                            actionType = 0;
                        }
                        break;
                    default:
                        break;
                }

                switch(actionType) {
                    case 0:
                        // A store link that carries a video_url yields null, so a URI such as
                        // store?video_url=x gets no action.
                        return videoUrl != null ? null : new g(context, placement, token, uri, extras, activityInfo, enabled);
                    case 1:
                        return useAlternative ? new j(context, placement, token, uri, extras) : new k(context, placement, token, uri, extras, activityInfo, enabled);
                    case 2:
                        return new kb(context, placement, token, uri, extras);
                    default:
                        return new m(context, placement, token, uri);
                }
            }
        }
    }
}
