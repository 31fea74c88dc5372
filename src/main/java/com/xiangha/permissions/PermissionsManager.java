/*
 * Returns true only when the permission is currently granted; ContextCompat keeps the check usable
 * on every API level.
 */
package com.xiangha.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限检查
 */
public class PermissionsManager {

    /** 是否已获得该权限 */
    public static boolean checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
