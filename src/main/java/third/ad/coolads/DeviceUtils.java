/*
 * Derives a numeric SIM operator code for the ad request's network block, and offers a reflective
 * check of whether mobile data is enabled.
 */
package third.ad.coolads;

import acore.override.XHApplication;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.xiangha.permissions.PermissionsManager;

import java.lang.reflect.Method;

public class DeviceUtils {

    //{0：无SIM卡，1：移动，2：电信，3：联通，99：未知}
    public static int getNetworkOperatorName(){
        // The result stays 0 only when hasSim reports no SIM. A known operator code yields 1, 2 or
        // 3, and any other string, including an empty one, yields 99.
        int operaterType = 0;
        if (!hasSim(XHApplication.in())) {
            return operaterType;
        }

          String simOperator = ((TelephonyManager) XHApplication.in().getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        if ("46001".equals(simOperator)  || "46006".equals(simOperator)  || "46009".equals(simOperator) ) {
            //中国联通
            operaterType = 3;

        } else if ("46000".equals(simOperator)  || "46002".equals(simOperator)  || "46004".equals(simOperator)  || "46007".equals(simOperator)  ) {
            //中国移动
            operaterType = 1;

        } else if ("46003".equals(simOperator)  || "46005".equals(simOperator) || "46011".equals(simOperator) ) {
            //中国电信
            operaterType = 2;

        } else {
            // 未知
            operaterType = 99;
        }
        return operaterType;
    }

    /**
     * With the phone-state permission, a SIM counts as present exactly when the operator string is
     * non-empty. Without that permission this returns true, so the lookup in
     * getNetworkOperatorName still runs.
     */
    private static boolean hasSim(Context context) {
        if (PermissionsManager.checkSelfPermission(XHApplication.in(), Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String operator = telephonyManager.getSimOperator();
            return !TextUtils.isEmpty(operator);
        }else {
            return true;
        }
    }

    /**
     * Calls the non-public getMobileDataEnabled through reflection. Any Throwable, such as the
     * method not existing, turns into false.
     */
    public static boolean isMobileDataEnabled(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Method m = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            m.setAccessible(true);
            return (Boolean) m.invoke(cm);
        } catch (Throwable tr) {
            return false;
        }
    }


}
