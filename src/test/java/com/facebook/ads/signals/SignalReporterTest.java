/*
 * Runs SignalReporter against a loopback HTTP server that stands in for the config endpoint, and
 * checks the reports it hands to a recording gu callback. The server answers with whatever status
 * and reply hold and keeps the request's query string. runReport sets that reply and runs one
 * report for request "req-1" on placement "place-1". The tests expect a good reply to give a
 * NETWORK report carrying the raw reply, then a NATIVE report whose data is AES-encrypted with the
 * reply's sid, and a bad reply to give the NETWORK report alone.
 */
package com.facebook.ads.signals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.res.Configuration;

import com.facebook.ads.internal.gs;
import com.facebook.ads.internal.gu;
import com.facebook.ads.internal.tc;
import com.facebook.ads.internal.te;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;

@RunWith(RobolectricTestRunner.class)
public class SignalReporterTest {
    private HttpServer server;
    private int status;
    private String reply;
    /**
     * Written on the server's handler thread and read on the test thread, hence volatile.
     */
    private volatile String query;
    private final List<String[]> reports = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back below; a backlog of
        // 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/config", exchange -> {
            query = exchange.getRequestURI().getQuery();
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The reporter must append its parameters after the existing v=1, so the query begins
        // "v=1&ti=...", as the first test asserts.
        System.setProperty("signals.config.url", "http://localhost:" + server.getAddress().getPort() + "/config?v=1");
    }

    @After
    public void stopServer() {
        System.clearProperty("signals.config.url");
        System.clearProperty("signals.bluetooth_name");
        server.stop(0);
    }

    private void runReport(int replyStatus, String replyBody) {
        status = replyStatus;
        reply = replyBody;
        // Cleared because the bad-reply test calls runReport several times in a loop.
        reports.clear();
        tc config = new tc((gu) (placement, product, request, session, type, body, info) ->
                reports.add(new String[] {placement + "/" + request, type, body}));
        // The assertions read reports as soon as run() returns, so they rely on run() making the
        // request and both callbacks before it returns.
        new SignalReporter(new gs(new te(RuntimeEnvironment.getApplication(), config)), "req-1", "place-1").run();
    }

    @Test
    public void reportsServerReplyThenEncryptedSignals() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Level 45 of scale 50 is 45 / 50 × 100 = 90, the battery_percentage asserted below.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("present", true).putExtra("level", 45).putExtra("scale", 50));
        ConfigurationInfo device = new ConfigurationInfo();
        device.reqKeyboardType = Configuration.KEYBOARD_QWERTY;
        device.reqNavigation = Configuration.NAVIGATION_TRACKBALL;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(device);
        String sent = "{\"sid\":\"key-1\",\"postback\":\"/signals/post\"}";
        runReport(200, sent);

        assertTrue(query, query.startsWith("v=1&ti=place-1&bt=AN_ANDROID&sn=req-1&ap=" + context.getPackageName()));
        assertEquals(2, reports.size());
        assertEquals("place-1/req-1", reports.get(0)[0]);
        assertEquals("NETWORK", reports.get(0)[1]);
        assertEquals(sent, reports.get(0)[2]);
        assertEquals("NATIVE", reports.get(1)[1]);
        // The sid is the encryption key, so it must not appear anywhere in the NATIVE body.
        assertFalse(reports.get(1)[2], reports.get(1)[2].contains("key-1"));
        JSONObject wo = new JSONObject(reports.get(1)[2]).getJSONObject("wo");
        assertEquals("/signals/post", wo.getString("endpoint_path"));
        JSONObject values = new JSONObject(decrypt(wo.getString("data"), "key-1"))
                .getJSONObject("sdk").getJSONObject("android").getJSONObject("data").getJSONObject("values");
        assertEquals(90, values.getInt("battery_percentage"));
        assertEquals(Configuration.KEYBOARD_QWERTY, values.getInt("keyboard_kind"));
        assertEquals(Configuration.NAVIGATION_TRACKBALL, values.getInt("input_preference"));
        assertEquals(context.getPackageName(), values.getString("app_package_name"));
        assertTrue(values.getJSONArray("manifest_permissions").toString().contains("android.permission.INTERNET"));
    }

    @Test
    public void bluetoothNameOnADeviceWithoutBluetoothStillSendsSignals() {
        // Asks for the Bluetooth name on a device with no Bluetooth; the NATIVE report must still
        // be sent.
        System.setProperty("signals.bluetooth_name", "true");
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        runReport(200, "{\"sid\":\"k\",\"postback\":\"/p\"}");
        assertEquals(2, reports.size());
        assertEquals("NATIVE", reports.get(1)[1]);
    }

    @Test
    public void badReplyGivesNetworkReportOnly() {
        // Three failures: an error status with a valid body, a 200 body that isn't JSON, and JSON
        // with a sid but no postback; each must be reported raw as NETWORK and go no further.
        String[][] replies = {{"500", "{\"sid\":\"k\",\"postback\":\"/p\"}"}, {"200", "not json"}, {"200", "{\"sid\":\"k\"}"}};
        for (String[] bad : replies) {
            runReport(Integer.parseInt(bad[0]), bad[1]);
            assertEquals(bad[1], 1, reports.size());
            assertEquals("NETWORK", reports.get(0)[1]);
            assertEquals(bad[1], reports.get(0)[2]);
        }
    }

    /**
     * Undoes the payload format: Base64 of a 16-byte IV followed by AES-CBC ciphertext, keyed by
     * the SHA-256 of the UTF-8 key (32 bytes, so AES-256). For 48 decoded bytes, bytes 0–15 are
     * the IV and 16–47 the ciphertext.
     */
    private static String decrypt(String data, String key) throws Exception {
        byte[] raw = Base64.getDecoder().decode(data);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(raw, 0, 16));
        return new String(cipher.doFinal(raw, 16, raw.length - 16), StandardCharsets.UTF_8);
    }
}
