/*
 * Classifies the current connection from the active NetworkInfo. The result is one of: no
 * connection, Wi-Fi, or a mobile link whose subtype is mapped to a generation. Any other
 * transport, and any unlisted subtype, gives NETWORK_UNKNOWN.
 */
package acore.netmonitor;

import acore.override.XHApplication;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    /** 当前网络类型 */
    public static NetworkState getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) XHApplication.in().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service and the absence of an active network both count as no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkState.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkState.NETWORK_WIFI;
        }
        // Transports that are neither Wi-Fi nor mobile are reported as unknown rather than
        // assigned a generation.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkState.NETWORK_UNKNOWN;
        }
        // The subtype names the radio technology of the mobile link; for example,
        // NETWORK_TYPE_HSPAP maps to NETWORK_3G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkState.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetworkState.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN is counted as 4G together with LTE.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetworkState.NETWORK_4G;
            // NETWORK_TYPE_NR is the 5G subtype. Compiling against it needs an SDK level that
            // defines it (API 29).
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkState.NETWORK_5G;
            // Every subtype not listed, including NETWORK_TYPE_UNKNOWN, ends here.
            default:
                return NetworkState.NETWORK_UNKNOWN;
        }
    }
}
