/*
 * Checks one runtime permission and requests it only when it is not yet granted, passing the
 * caller's request code to the activity's result callback.
 */
package com.calvovel.investx.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class UtilsPermission {
    /**
     * Returns true only for PERMISSION_GRANTED; any other result returns false.
     */
    public static boolean checkPermission(Activity activity, String permission) {
        int result = ContextCompat.checkSelfPermission(activity, permission);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    public static void requestPermission(Activity activity, String permission, int requestcode) {
        if (!checkPermission(activity, permission)) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestcode);
        }
    }
}
