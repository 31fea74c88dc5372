/*
 * Reads device facts on demand, each call starting from scratch. These are the default display's
 * metrics through the application's WindowManager, the first non-loopback IPv4 address found on
 * any network interface, and a short label for the network type that NetworkUtils reports.
 */
package acore.tools;

import acore.netmonitor.NetworkUtils;
import acore.override.XHApplication;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class ToolsDevice {

    /** 屏幕尺寸 */
    public static DisplayMetrics getWindowPx() {
        // A new metrics object is filled on each call, so callers may keep or change the result
        // without affecting later calls.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) XHApplication.in().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /** 本机 IPv4 地址，没有时返回 "" */
    public static String getIpAddress() {
        try {
            // Interfaces and their addresses are walked in the order the platform lists them and
            // the first match returns, so with several active networks the result follows that
            // order; IPv6 and loopback addresses are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // A SocketException while listing interfaces, or a NullPointerException, ends the
            // search and falls through to the empty result.
            e.printStackTrace();
        }
        return "";
    }

    /** 网络类型的简称：wifi、2G…5G */
    public static String getNetWorkSimpleType() {
        // NETWORK_NO maps to "无" (none), and any type not listed here, including future ones, maps
        // to "未知" (unknown).
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_WIFI:
                return "wifi";
            case NETWORK_2G:
                return "2G";
            case NETWORK_3G:
                return "3G";
            case NETWORK_4G:
                return "4G";
            case NETWORK_5G:
                return "5G";
            case NETWORK_NO:
                return "无";
            default:
                return "未知";
        }
    }
}
