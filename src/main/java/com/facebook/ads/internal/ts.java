/*
 * Records Java system properties, network interfaces, connectivity networks, proxy settings and
 * Wi-Fi details through the inherited a(key, value, flag). a() runs the sections in order and ends
 * by calling a(true) for the Wi-Fi connection state and a(false) for the SSID, so one method
 * serves both keys. Permission checks go through the inherited a(Context, String). Each section
 * records its own fallback string ("error", "unknown" or "no_permission") with false instead of
 * stopping the run.
 */
package com.facebook.ads.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ts extends tm {
    public final Context f;
    public final WifiManager e;

    public ts(Context context) {
        // The Wi-Fi manager is fetched from the application context. It may be null, which
        // a(boolean) checks before use.
        this.e = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        this.f = context;
    }

    @SuppressLint({"MissingPermission"})
    public final void a(boolean collectState) {
        boolean hasPermission = a(this.f, "android.permission.ACCESS_WIFI_STATE");
        String errorValue = "error";
        String key = "wifi_state";
        String ssidKey = "wifi_ssid";
        String noPermission = "no_permission";
        if (!hasPermission) {
            if (!collectState) {
                key = ssidKey;
            }
            a(key, noPermission, false);
            return;
        }
        WifiManager wifiManager = this.e;
        if (wifiManager == null) {
            if (!collectState) {
                key = ssidKey;
            }
            a(key, errorValue, false);
            return;
        }
        if (!wifiManager.isWifiEnabled()) {
            if (!collectState) {
                key = ssidKey;
            }
            a(key, "unknown", false);
            return;
        }
        WifiInfo connectionInfo = this.e.getConnectionInfo();
        // Missing connection info is recorded as the string "null" with true, unlike the other
        // early exits, which pass false.
        if (connectionInfo == null) {
            if (!collectState) {
                key = ssidKey;
            }
            a(key, "null", true);
            return;
        }
        NetworkInfo.DetailedState detailedState = WifiInfo.getDetailedStateOf(connectionInfo.getSupplicantState());
        if (detailedState == null) {
            if (!collectState) {
                key = ssidKey;
            }
            a(key, errorValue, false);
            return;
        }
        String unknownValue = "unknown";
        if (collectState) {
            a(key, detailedState.toString(), true);
        } else {
            // The SSID is read only while connected or obtaining an address. In any other state it
            // is recorded as "unknown".
            if (detailedState != NetworkInfo.DetailedState.CONNECTED && detailedState != NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                a(ssidKey, unknownValue, false);
            } else {
                String ssid = connectionInfo.getSSID();
                String cleanSsid;
                // A null SSID is passed through as null with true. A quoted name such as "Home"
                // with its quotes is recorded as Home, and an unquoted name is left unchanged.
                if (ssid != null) {
                    // Strips the surrounding quotes.
                    cleanSsid = ssid.replaceAll("(^\")|(\"$)", "");
                } else {
                    cleanSsid = ssid;
                }
                a(ssidKey, cleanSsid, true);
            }
        }
    }

    public void a() {
        // System properties that are unset come back null and are recorded as null with true.
        a("system_os_architecture", System.getProperty("os.arch"), true);
        a("system_os_name", System.getProperty("os.name"), true);
        a("system_os_version", System.getProperty("os.version"), true);
        a("http_user_agent", System.getProperty("http.agent"), true);
        a("http_proxy_host", System.getProperty("http.proxyHost"), true);
        a("http_proxy_port", System.getProperty("http.proxyPort"), true);
        a("http_proxy_user", System.getProperty("http.proxyUser"), true);
        a("http_proxy_non_proxy_host", System.getProperty("http.nonProxyHosts"), true);
        JSONArray interfacesArray = new JSONArray();
        JSONArray addresses = new JSONArray();
        // Maps each MAC text to the address array of its latest group.
        HashMap addressesByMac = new HashMap();
        try {
            Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
            String previousMac = null;
            if (networkInterfaces != null) {
                // mac carries over between iterations. An interface with no hardware address is
                // therefore grouped under the MAC seen before it, or under the empty string if
                // none was.
                String mac = "";
                while (networkInterfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = (NetworkInterface) networkInterfaces.nextElement();
                    if (networkInterface != null && networkInterface.isUp()) {
                        byte[] hardwareAddress = networkInterface.getHardwareAddress();
                        if (hardwareAddress != null) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < hardwareAddress.length; i++) {
                                // Bytes print as two upper-case hex digits joined by dashes. A
                                // negative byte prints unsigned, so {0x0A, -1} gives "0A-FF".
                                sb.append(String.format("%02X%s", Byte.valueOf(hardwareAddress[i]),
                                        i < hardwareAddress.length - 1 ? "-" : ""));
                            }
                            mac = sb.toString();
                        }
                        // Interfaces sharing a MAC are grouped; a new MAC closes the previous group.
                        if (previousMac != null && previousMac.equals(mac) && addressesByMac.containsKey(mac)) {
                            addresses = (JSONArray) addressesByMac.get(mac);
                        } else if (previousMac != null && !previousMac.equals(mac)) {
                            JSONObject interfaceObject = new JSONObject();
                            interfaceObject.put("inet_addresses", addresses);
                            interfaceObject.put("network_mac", previousMac);
                            interfaceObject.put("network_virtual", networkInterface.isVirtual());
                            addresses = new JSONArray();
                            interfacesArray.put(interfaceObject);
                        }
                        // Every address of the current interface, loopback ones included, joins
                        // the current group's array.
                        Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                        while (inetAddresses.hasMoreElements()) {
                            JSONObject addressObject = new JSONObject();
                            InetAddress inetAddress = inetAddresses.nextElement();
                            addressObject.put("network_ip", inetAddress.getHostAddress());
                            addressObject.put("network_loopback", inetAddress.isLoopbackAddress());
                            if (addresses != null) {
                                addresses.put(addressObject);
                            }
                        }
                        addressesByMac.put(mac, addresses);
                        // The group still open when the enumeration runs out is written here,
                        // since no later MAC change would close it.
                        if (!networkInterfaces.hasMoreElements()) {
                            JSONObject interfaceObject = new JSONObject();
                            interfaceObject.put("inet_addresses", addresses);
                            interfaceObject.put("network_mac", mac);
                            interfaceObject.put("network_virtual", networkInterface.isVirtual());
                            interfacesArray.put(interfaceObject);
                        }
                        previousMac = mac;
                    }
                }
                a("network_interfaces", interfacesArray, true);
            } else {
                // A null enumeration is recorded as null with true rather than as an empty array.
                a("network_interfaces", null, true);
            }
        } catch (SocketException | JSONException e) {
            a("network_interfaces", "error", false);
        }
        // getAllNetworks needs LOLLIPOP and the ACCESS_NETWORK_STATE permission. Each missing
        // condition records its own fallback.
        if (c < Build.VERSION_CODES.LOLLIPOP) {
            a("networks", "unknown", false);
        } else if (!a(this.f, "android.permission.ACCESS_NETWORK_STATE")) {
            a("networks", "no_permission", false);
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.f.getSystemService("connectivity");
            if (connectivityManager == null) {
                a("networks", "error", false);
            } else if (c >= Build.VERSION_CODES.LOLLIPOP) {
                JSONArray networks = new JSONArray();
                // Each network becomes one object holding the capabilities text, the INTERNET and
                // NOT_VPN flags and one transport type.
                for (Network network : connectivityManager.getAllNetworks()) {
                    JSONObject networkObject = new JSONObject();
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                    // A network without capabilities records "unknown" for the key and is left out
                    // of the array. The array is still recorded after the loop.
                    if (networkCapabilities == null) {
                        a("networks", "unknown", false);
                    } else {
                        try {
                            networkObject.put("network_capabilities_info", networkCapabilities.toString());
                            networkObject.put("network_capabilities_internet", networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
                            networkObject.put("network_capabilities_not_vpn", networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN));
                            int transportType = -1;
                            // The first matching transport wins; -1 when none match.
                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                transportType = NetworkCapabilities.TRANSPORT_CELLULAR;
                            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                transportType = NetworkCapabilities.TRANSPORT_WIFI;
                            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                                transportType = NetworkCapabilities.TRANSPORT_BLUETOOTH;
                            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                                transportType = NetworkCapabilities.TRANSPORT_ETHERNET;
                            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                                transportType = NetworkCapabilities.TRANSPORT_VPN;
                            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) && c >= Build.VERSION_CODES.O) {
                                transportType = NetworkCapabilities.TRANSPORT_WIFI_AWARE;
                            }
                            networkObject.put("network_transport_type", transportType);
                            networks.put(networkObject);
                        } catch (JSONException | NullPointerException e) {
                            a("networks", "error", false);
                        }
                    }
                }
                a("networks", networks, true);
            }
        }
        a("socks_proxy_host", System.getProperty("socksProxyHost"), true);
        a("socks_proxy_port", System.getProperty("socksProxyPort"), true);
        a("socks_proxy_version", System.getProperty("socksProxyVersion"), true);
        a("socks_proxy_user", System.getProperty("java.net.socks.username"), true);
        // The state is recorded first, then the SSID, each through its own pass of the permission
        // and manager checks.
        a(true);
        a(false);
    }
}
