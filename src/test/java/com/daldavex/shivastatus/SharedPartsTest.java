/*
 * Robolectric tests of behaviour that several screens share: a connectivity broadcast, a storage
 * permission that has been denied, a gallery page for an unknown category, the more-apps request
 * and the app-sharing helper. Before each test, setUp points the app at the local content server
 * and grants the network permissions. Work that finishes in the background is awaited with
 * TestServer.waitFor, which keeps idling the main looper until a condition holds or about ten
 * seconds pass. GalleryTest's helpers build the activities under test.
 */
package com.daldavex.shivastatus;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.daldavex.shivastatus.fragments.DpImageFragment;
import com.daldavex.shivastatus.httprequest.PostRequest;
import com.daldavex.shivastatus.httprequest.RequestMaker;
import com.daldavex.shivastatus.utility.ShareUtility;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Connectivity, permissions and requests, as the screens use them.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {

    /**
     * TestServer.start creates the ContentServer only while the base-URL system property is unset,
     * so one server serves every test in the JVM. Every call still grants INTERNET and
     * ACCESS_NETWORK_STATE.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void networkChangeReloadsTheBannerOfTheActivityShowing() throws Exception {
        // Three activities are built in this order, so the QuoteActivity built last is the one on
        // top and the other two are behind it.
        MainActivity hidden = GalleryTest.openCategory(R.string.lbl_dpphotos);
        ImagesSliderActivity slider = GalleryTest.openSlider(R.string.lbl_dpphotos, 0);
        Intent gyan = new Intent(slider, QuoteActivity.class).putExtra("intent", slider.getString(R.string.lbl_shivgyan));
        QuoteActivity showing = Robolectric.buildActivity(QuoteActivity.class, gyan).setup().get();
        // All three banners start VISIBLE, so only a change to GONE can be observed and it can be
        // told apart per activity.
        for (BaseActivity activity : new BaseActivity[]{hidden, slider, showing}) {
            activity.findViewById(R.id.ad_view).setVisibility(View.VISIBLE);
        }
        // goOffline clears the active network info, so the app sees no connection once the
        // broadcast arrives.
        TestServer.goOffline();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The receiver may act on a later looper turn, so the test polls until the banner of the
        // top activity is GONE.
        TestServer.waitFor(() -> showing.findViewById(R.id.ad_view).getVisibility() == View.GONE);
        // The two activities behind it keep their banners, which shows that only the activity on
        // top reloaded.
        assertEquals(View.VISIBLE, slider.findViewById(R.id.ad_view).getVisibility());
        assertEquals(View.VISIBLE, hidden.findViewById(R.id.ad_view).getVisibility());
    }

    @Test
    public void storageDeniedForGoodShowsTheSettingsDialogAndOnlyThen() throws Exception {
        ImagesSliderActivity slider = GalleryTest.openSlider(R.string.lbl_dpphotos, 0);
        // This holds one result per permission, matching the READ and WRITE storage permissions
        // that the save and share buttons request.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

        // With rationale true for both permissions, the denial is not yet permanent, so no
        // settings dialog is expected after the save click.
        shadowOf(slider.getPackageManager()).setShouldShowRequestPermissionRationale(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, true);
        shadowOf(slider.getPackageManager()).setShouldShowRequestPermissionRationale(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        slider.findViewById(R.id.btnsave).performClick();
        // The request recorded for the save click is reused below for the share click, because
        // both ask for the same permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(slider).getLastRequestedPermission();
        slider.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // Rationale false after a denial is how Android marks "don't ask again", so the share
        // denial should now bring up the dialog.
        shadowOf(slider.getPackageManager()).setShouldShowRequestPermissionRationale(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        slider.findViewById(R.id.btnshare).performClick();
        slider.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message names the share action, so the dialog wording follows the button that asked.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("share photo"));
        // Earlier starts are dropped, so the next started activity can only be the one launched by
        // the positive button.
        shadowOf(slider).clearNextStartedActivities();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> shadowOf(slider).peekNextStartedActivity() != null);
        Intent settings = shadowOf(slider).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent carries the app's own package as a package: URI, which opens its
        // details page.
        assertEquals("package:com.daldavex.shivastatus", settings.getDataString());
    }

    @Test
    public void unknownCategoryEndsInAnEmptyGridWithTheLoaderHidden() throws Exception {
        // The app_name category gives a MainActivity that serves only as the host of the fragment
        // added below.
        MainActivity activity = GalleryTest.openCategory(R.string.app_name);
        DpImageFragment fragment = new DpImageFragment();
        Bundle args = new Bundle();
        // No lines of the server's data file have this name, so the server answers with total 0
        // and an empty final array.
        args.putString("intent", "Unknown Pictures");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        View loader = fragment.getView().findViewById(R.id.pb_loader);
        // The loader shows as soon as the fragment is committed. The test then waits for the
        // request to finish and hide it.
        assertEquals(View.VISIBLE, loader.getVisibility());
        TestServer.waitFor(() -> loader.getVisibility() == View.GONE);
        assertEquals(0, ((GridView) fragment.getView().findViewById(R.id.gvDpImage)).getCount());
    }

    /**
     * A caller of doGetMoreApps, as a library's caller hands one in.
     */
    public static class MoreAppsCaller extends Activity implements PostRequest.HttpPostResponsable {
        /**
         * The callback writes these fields and waitFor polls them, so reply stays null until the
         * response is delivered.
         */
        JSONObject reply;
        String url;

        @Override
        public void onHttpPostResponse(JSONObject jsonObject, String httpurl) {
            reply = jsonObject;
            url = httpurl;
        }
    }

    @Test
    public void moreAppsHandsTheServersAppsToTheCaller() throws Exception {
        // The caller must be an Activity, so it is built with Robolectric rather than created with
        // new.
        MoreAppsCaller caller = Robolectric.buildActivity(MoreAppsCaller.class).setup().get();
        new RequestMaker().doGetMoreApps(caller);
        TestServer.waitFor(() -> caller.reply != null);
        assertEquals(RequestMaker.URL_GET_MOREAPPS, caller.url);
        // The server lists one script's lines in the order of the data file, so the first and
        // second names are fixed.
        assertEquals(2, caller.reply.getJSONArray("final").length());
        assertEquals("Ganesh Status", caller.reply.getJSONArray("final").getJSONObject(0).getString("name"));
        assertEquals("Hanuman Status", caller.reply.getJSONArray("final").getJSONObject(1).getString("name"));
    }

    @Test
    public void sharingTheAppSendsTheMessageThenTheStoreLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ShareUtility().shareApplication(activity, "Om ");
        // The helper starts a chooser, and the send intent itself is read from the chooser's
        // EXTRA_INTENT.
        Intent text = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = text.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith("Om "));
        assertTrue(shared.endsWith("https://play.google.com/store/apps/details?id=com.daldavex.shivastatus"));
        // Without a file, no stream is attached.
        assertNull(text.getParcelableExtra(Intent.EXTRA_STREAM));

        // The file does not need to exist, because the URI is only carried in the intent extra.
        Uri file = Uri.parse("file:///sdcard/shiva.jpg");
        new ShareUtility().shareApplicationUri(activity, "Om ", file);
        Intent withFile = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Both helpers build the same message, so adding a file changes only the stream extra.
        assertEquals(shared, withFile.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(file, withFile.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
