/*
 * Connection kinds returned by NetworkUtils.getNetworkType, from no connection through mobile
 * generations to Wi-Fi and unknown.
 */
package acore.netmonitor;

public enum NetworkState {
    NETWORK_NO, NETWORK_2G, NETWORK_3G, NETWORK_4G, NETWORK_5G, NETWORK_WIFI, NETWORK_UNKNOWN
}
