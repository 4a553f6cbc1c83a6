package com.daldavex.shivastatus;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.daldavex.shivastatus.utility.MarshMallowPermission;

/**
 * The toolbar, the progress dialog, the settings dialog and the permission checks that the
 * screens share.
 */
public class BaseActivity extends AppCompatActivity {

    protected static final String SAVING_GIF = "Saving Gif...";
    protected static final String PLEASE_WAIT = "Please wait...";

    private final MarshMallowPermission marshMallowPermission = new MarshMallowPermission(this);
    private ProgressDialog progressDialog;

    /**
     * The layout's toolbar becomes the action bar, with the up arrow when back is true. The title
     * goes through setTitle, so a later setTitle still shows.
     */
    protected void setupToolbar(String title, boolean back) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(back);
    }

    protected void startProgressDialog() {
        startProgressDialog(PLEASE_WAIT);
    }

    protected void startProgressDialog(String message) {
        stopProgressDialog();
        progressDialog = ProgressDialog.show(this, null, message, true, false);
    }

    protected void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * The positive button opens this app's page in the system settings, where a permission denied
     * for good can be granted.
     */
    protected void showSettingDialog(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null)));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    protected void permissionForInternet(MarshMallowPermission.MarshPermissionable permissionable) {
        marshMallowPermission.permissionForInternet(permissionable);
    }

    protected void permissionForReadAndWrite(MarshMallowPermission.MarshPermissionable permissionable, String intent) {
        marshMallowPermission.permissionForReadAndWrite(permissionable, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        marshMallowPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
