// Stand-in for the ads SDK's HTTP request: a real request with HttpURLConnection.
package com.facebook.ads.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public class th {
    private final String url;
    private final String method;

    public th(String url, String method) {
        this.url = url;
        this.method = method;
    }

    /** Encodes the params as a URL query, e.g. "a=1&b=x%26y". */
    public static String a(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    /** Runs the request; a failure gives status -1, a null body and the error in the info. */
    public ti a() {
        long start = System.currentTimeMillis();
        HttpURLConnection connection = null;
        int status = -1;
        String body = null;
        String error = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                body = out.toString("UTF-8");
            }
        } catch (IOException e) {
            error = e.toString();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        JSONObject info = new JSONObject();
        try {
            info.put("status", status);
            info.put("time_ms", System.currentTimeMillis() - start);
            info.putOpt("error", error);
        } catch (org.json.JSONException ignored) {
        }
        return new ti(status, body, info.toString());
    }
}
