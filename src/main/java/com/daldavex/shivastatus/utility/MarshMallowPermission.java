package com.daldavex.shivastatus.utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks. A permission already held answers at once with the first code of its
 * pair (internet 11, storage 2); otherwise the system is asked with the second (internet 12,
 * storage 7) and its answer is handed on from onRequestPermissionsResult.
 */
public class MarshMallowPermission {

    private static final String[] INTERNET = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE};
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Activity activity;
    private MarshPermissionable permissionable;
    private String intent;

    public MarshMallowPermission(Activity activity) {
        this.activity = activity;
    }

    public void permissionForInternet(MarshPermissionable permissionable) {
        check(permissionable, null, INTERNET, 11, 12);
    }

    public void permissionForReadAndWrite(MarshPermissionable permissionable, String intent) {
        check(permissionable, intent, STORAGE, 2, 7);
    }

    private void check(MarshPermissionable permissionable, String intent, String[] permissions, int heldCode, int requestCode) {
        this.permissionable = permissionable;
        this.intent = intent;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        permissionable.onPermissionResult(true, false, heldCode, intent);
    }

    /**
     * isAskAgain is true when a permission was denied for good, so that the caller sends the user
     * to the settings.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean isAllow = grantResults.length > 0;
        boolean isAskAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isAllow = false;
                isAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            }
        }
        if (permissionable != null) {
            permissionable.onPermissionResult(isAllow, isAskAgain, requestCode, intent);
        }
    }

    public interface MarshPermissionable {
        void onPermissionResult(boolean isAllow, boolean isAskAgain, int permissionCode, String intent);
    }
}
