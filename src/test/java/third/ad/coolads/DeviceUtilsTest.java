/*
 * Checks DeviceUtils against shadow telephony state: the SIM operator code is turned into a
 * number, and the mobile data switch is read through the TelephonyManager.
 */
package third.ad.coolads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TelephonyManager manager = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    private final ShadowTelephonyManager telephony = shadowOf(manager);

    @Test
    public void operatorFromTheSimCode() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // An empty operator code gives 0. The table then maps 46000 to 1, 46003 to 2 and 46001 to
        // 3, and an unlisted code such as 46020 to 99.
        telephony.setSimOperator("");
        assertEquals(0, DeviceUtils.getNetworkOperatorName());
        String[][] cases = {{"46000", "1"}, {"46003", "2"}, {"46001", "3"}, {"46020", "99"}};
        for (String[] c : cases) {
            telephony.setSimOperator(c[0]);
            // The operator code is the assertion message, so a failure names the row that broke.
            assertEquals(c[0], Integer.parseInt(c[1]), DeviceUtils.getNetworkOperatorName());
        }
    }

    @Test
    public void mobileDataSwitch() {
        // Registers this same manager for the default data subscription, so a manager obtained for
        // that subscription sees the data flag toggled below.
        telephony.setTelephonyManagerForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId(), manager);
        telephony.setDataEnabled(true);
        assertTrue(DeviceUtils.isMobileDataEnabled(app));
        telephony.setDataEnabled(false);
        assertFalse(DeviceUtils.isMobileDataEnabled(app));
    }
}
