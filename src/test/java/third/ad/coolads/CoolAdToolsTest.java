/*
 * Exercises CoolAdTools against the local AppServer. A loadAdData call builds a JSON request from
 * the device, network and location state, then reports the parsed materials or a failure through
 * OnDataCallback. Every callback result lands in the shared answers list, which the tests poll
 * with AppServer.idleUntil because the answer arrives asynchronously. setUp starts the server and
 * writes a coolAd setting with the sy_jiazuo channel open, which coolAdConfigReadsTheSetting reads
 * back. The network test drives getNetWork through the shadow ConnectivityManager using
 * setNetwork.
 */
package third.ad.coolads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import third.ad.coolads.model.MaterialMeta;
import xhserver.AdsApi;
import xhserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class CoolAdToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds each callback result in arrival order: a material list on success or the string "fail"
     * on failure, so a test can tell the two apart by type.
     */
    private final List<Object> answers = new ArrayList<>();
    private final OnDataCallback callback = new OnDataCallback() {
        @Override
        public void onResponse(List<MaterialMeta> materialMeta) {
            answers.add(materialMeta);
        }

        @Override
        public void onFail() {
            answers.add("fail");
        }
    };

    @Before
    public void setUp() throws Exception {
        // Must run before any load, because the ads request goes to this server and
        // AdsApi.lastRequest is filled by it.
        AppServer.start();
        // commit writes the setting synchronously, so it is in place before the test body reads
        // the config.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("coolAd", "{\"sy_jiazuo\":{\"open\":\"1\"}}").commit();
    }

    @Test
    public void loadAdDataSendsDeviceFieldsAndHandsOnTheMaterials() throws Exception {
        // Reading the SIM operator needs READ_PHONE_STATE; with it granted, code 46000 is expected
        // to give operatorType 1 further down.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
        // A Wi-Fi connection is expected to appear as connectionType 100 in the request.
        setNetwork(ConnectivityManager.TYPE_WIFI, 0);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.9);
        location.setLongitude(116.4);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        CoolAdTools.getInstance().loadAdData(CoolAdTools.SY_JIAZUO, callback);
        // The callback runs asynchronously, so the test waits until one answer has arrived;
        // assertTrue fails if idleUntil reports false.
        assertTrue(AppServer.idleUntil(() -> !answers.isEmpty()));
        assertEquals("香哈广告", ((List<MaterialMeta>) answers.get(0)).get(0).getAdTitle());

        // AdsApi.lastRequest holds the body the server last received, so the fields can be checked
        // exactly as they were sent.
        JSONObject request = new JSONObject(AdsApi.lastRequest);
        assertEquals(CoolAdTools.SY_JIAZUO, request.getString("channelId"));
        JSONObject device = request.getJSONObject("device");
        assertEquals(Build.MODEL, device.getString("model"));
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, device.getInt("screenWidth"));
        JSONObject network = request.getJSONObject("network");
        assertEquals(100, network.getInt("connectionType"));
        assertEquals(1, network.getInt("operatorType"));
        assertEquals(39.9, network.getDouble("lat"), 0);
        assertEquals(116.4, network.getDouble("lon"), 0);
    }

    @Test
    public void refusedAnswerAndUnreachableServerReachOnFail() throws Exception {
        // An empty channel id is expected to be refused by the server and to end in onFail.
        CoolAdTools.getInstance().loadAdData("", callback);
        assertTrue(AppServer.idleUntil(() -> !answers.isEmpty()));
        assertEquals("fail", answers.remove(0));

        // Binding to port 0 and then closing the socket yields a local port with nothing listening
        // on it, so any connection through it fails.
        ServerSocket socket = new ServerSocket(0);
        SocketAddress closed = new InetSocketAddress("127.0.0.1", socket.getLocalPort());
        socket.close();
        ProxySelector original = ProxySelector.getDefault();
        // Routing every URI through an HTTP proxy at that closed port makes the ads request fail
        // to connect, which covers the unreachable-server path without stopping AppServer.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, closed));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        try {
            CoolAdTools.getInstance().loadAdData(CoolAdTools.SY_JIAZUO, callback);
            assertTrue(AppServer.idleUntil(() -> !answers.isEmpty()));
        } finally {
            // The default selector is process-wide, so it is restored even if the wait fails, and
            // later tests do not go through the dead proxy.
            ProxySelector.setDefault(original);
        }
        assertEquals("fail", answers.get(0));
    }

    @Test
    public void coolAdConfigReadsTheSetting() {
        assertEquals("1", CoolAdTools.getInstance().getCoolAdConfig(CoolAdTools.SY_JIAZUO).get("open"));
        // A channel with no entry in the setting yields an empty map, not null.
        assertTrue(CoolAdTools.getInstance().getCoolAdConfig("other").isEmpty());
    }

    @Test
    public void networkStatesMapToTheirNumbers() {
        // No active network maps to 0.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(0, CoolAdTools.getNetWork());
        // Each row holds connection type, mobile subtype and expected number: EDGE gives 2, HSPA
        // 3, LTE 4, NR 5 and Wi-Fi 100, while an unknown mobile subtype and ethernet both fall
        // back to 1.
        int[][] cases = {
                {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, 2},
                {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPA, 3},
                {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, 4},
                {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR, 5},
                {ConnectivityManager.TYPE_WIFI, 0, 100},
                {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UNKNOWN, 1},
                {ConnectivityManager.TYPE_ETHERNET, 0, 1},
        };
        for (int[] c : cases) {
            setNetwork(c[0], c[1]);
            assertEquals(c[2], CoolAdTools.getNetWork());
        }
    }

    /**
     * Installs a connected NetworkInfo of the given type and subtype as the active network,
     * replacing any earlier one.
     */
    private void setNetwork(int type, int subType) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subType, true, NetworkInfo.State.CONNECTED));
    }
}
