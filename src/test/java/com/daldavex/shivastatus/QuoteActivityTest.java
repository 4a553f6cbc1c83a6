/*
 * Robolectric tests of QuoteActivity's song, gyan, ringtone and animated-picture lists, and of
 * MusicPlayerActivity started from a ringtone row. Each test calls TestServer.start, and a create
 * listener stores the newest MediaPlayer in player so the tests can watch the player screen. The
 * helpers open a category by its label, wait until the list holds an expected count with the
 * loader gone, and lay out the RecyclerView so a row's child view can be clicked. The tests also
 * cover sharing and saving GIFs, write failure, storage denial, network change and the offline
 * case.
 */
package com.daldavex.shivastatus;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daldavex.shivastatus.models.Images;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Songs, gyan, ringtones and animated pictures, against the content-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteActivityTest {

    /**
     * The create listener in setUp reassigns this to each new MediaPlayer, so after a skip it
     * refers to the new player.
     */
    private MediaPlayer player;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
    }

    private static QuoteActivity open(int label) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuoteActivity.class)
                .putExtra("intent", RuntimeEnvironment.getApplication().getString(label));
        return Robolectric.buildActivity(QuoteActivity.class, intent).setup().get();
    }

    private static RecyclerView loadedList(QuoteActivity activity, int count) throws Exception {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        // count includes the type-1 rows, for example 5 songs plus 2 gives 7.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == count
                && activity.findViewById(R.id.pb_loader).getVisibility() == View.GONE);
        return list;
    }

    private static View row(RecyclerView list, int position, int view) {
        // Scrolling alone binds no rows; measuring and laying out a 480 by 4000 area makes the
        // holder for position exist.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(view);
    }

    @Test
    public void songsAndGyanListEveryItemWithAdSlotsAndPlayOnYouTube() throws Exception {
        QuoteActivity songs = open(R.string.lbl_shivsongs);
        // Type-1 rows sit at every fourth position from 0, so 7 rows hold them at 0 and 4, and the
        // songs at 1 to 3 and 5 to 6.
        RecyclerView list = loadedList(songs, 5 + 2);
        assertEquals(1, list.getAdapter().getItemViewType(4));
        assertEquals("Shiv Tandav Stotram", ((TextView) row(list, 1, R.id.txt_vidusername)).getText().toString());
        row(list, 1, R.id.iv_play).performClick();
        Intent watch = shadowOf(songs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        // The item's screenshot value becomes the v parameter of a YouTube watch URL.
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=aT9kQm2LpX1"), watch.getData());

        QuoteActivity gyan = open(R.string.lbl_shivgyan);
        list = loadedList(gyan, 4 + 2);
        // Row 5 of 4 + 2 rows is the fourth gyan item, because rows 0 and 4 are type-1 rows.
        assertEquals("Why Shiva Meditates", ((TextView) row(list, 5, R.id.txt_vidusername)).getText().toString());
        // With checkActivities(true), starting an intent that nothing resolves throws, so the tap
        // takes the toast fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row(list, 5, R.id.iv_play).performClick();
        assertEquals("either youtube app not installed or disable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ringtonePlaysInThePlayerWithNextPreviousAndPause() throws Exception {
        QuoteActivity ringtones = open(R.string.lbl_shivringtones);
        RecyclerView list = loadedList(ringtones, 4 + 2);
        row(list, 5, R.id.iv_play).performClick();
        Intent intent = shadowOf(ringtones).getNextStartedActivity();
        assertEquals(MusicPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // Row 5 minus the two type-1 rows before it (0 and 4) gives ringtone index 3.
        assertEquals(3, intent.getIntExtra("position", -1));
        List<Images> ringlist = (List<Images>) intent.getSerializableExtra("ringlist");
        for (Images ringtone : ringlist) {
            // Each ringtone URL gets a 500 ms duration and no preparation delay, so prepareAsync
            // can complete and start playback.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ringtone.getScreenshot()),
                    new ShadowMediaPlayer.MediaInfo(500, 0));
        }

        ActivityController<MusicPlayerActivity> controller = Robolectric.buildActivity(MusicPlayerActivity.class, intent).setup();
        MusicPlayerActivity activity = controller.get();
        TextView name = (TextView) activity.findViewById(R.id.txt_ringtone);
        TestServer.waitFor(() -> player.isPlaying());
        assertEquals("Mahakal Aarti", name.getText().toString());
        assertEquals(DataSource.toDataSource(ringlist.get(3).getScreenshot()), shadowOf(player).getDataSource());

        activity.findViewById(R.id.btnnext).performClick();
        TestServer.waitFor(() -> player.isPlaying());
        // Next from index 3 of 4 gives (3 + 1) % 4 = 0, the first ringtone; previous then gives (0
        // + 4 - 1) % 4 = 3 again.
        assertEquals("Om Namah Shivaya", name.getText().toString());
        activity.findViewById(R.id.btnprevious).performClick();
        TestServer.waitFor(() -> player.isPlaying());
        assertEquals("Mahakal Aarti", name.getText().toString());

        // The first tap pauses the playing track and the second resumes it.
        activity.findViewById(R.id.btnplay).performClick();
        assertFalse(player.isPlaying());
        activity.findViewById(R.id.btnplay).performClick();
        assertTrue(player.isPlaying());
        // pause then stop drive onStop, which pauses a playing track.
        controller.pause().stop();
        assertFalse(player.isPlaying());
    }

    @Test
    public void animatedPicturesShowEveryPageShareAWrittenGifAndSaveIt() throws Exception {
        TestServer.grantStorage();
        QuoteActivity animated = open(R.string.lbl_lordshivaanim);
        // Eight animations plus type-1 rows at 0, 4 and 8 give 11 rows.
        RecyclerView list = loadedList(animated, 8 + 3);
        for (int position = 0; position < 11; position++) {
            assertEquals(position % 4 == 0 ? 1 : 0, list.getAdapter().getItemViewType(position));
        }

        // Row 10 is the last animation.
        row(list, 10, R.id.btnShare).performClick();
        TestServer.waitFor(() -> shadowOf(animated).peekNextStartedActivity() != null);
        Intent send = shadowOf(animated).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("file", stream.getScheme());
        File shared = new File(stream.getPath());
        // ISO-8859-1 maps each byte to one char, so the file's first bytes can be compared with
        // the GIF signature.
        assertTrue(new String(Files.readAllBytes(shared.toPath()), "ISO-8859-1").startsWith("GIF8"));

        row(list, 1, R.id.btnDownoad).performClick();
        // The toast carries the saved path after the "Gif Saved " prefix; String.valueOf turns a
        // null toast into text that simply fails the check.
        TestServer.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Gif Saved "));
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("Gif Saved ".length()));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Shiva DP And Status App"), saved.getParentFile());
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1").startsWith("GIF8"));
    }

    @Test
    public void animatedPictureThatCannotBeWrittenIsReportedAsFailed() throws Exception {
        TestServer.grantStorage();
        // A plain file takes the folder's name, so the GIF cannot be written beneath it.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Shiva DP And Status App").createNewFile());
        QuoteActivity animated = open(R.string.lbl_lordshivaanim);
        RecyclerView list = loadedList(animated, 8 + 3);
        row(list, 1, R.id.btnDownoad).performClick();
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkChangeLoadsTheEmptyAnimatedListOnlyWhenConnected() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept so it can be restored after going offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        TestServer.goOffline();
        QuoteActivity animated = open(R.string.lbl_lordshivaanim);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast; while offline the screen stays open with
        // an empty list.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(animated.isFinishing());
        assertEquals(0, ((RecyclerView) animated.findViewById(R.id.list)).getAdapter().getItemCount());

        // Restoring the network and broadcasting again leads to a full load of 8 items plus 3
        // type-1 rows.
        shadowOf(cm).setActiveNetworkInfo(online);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        RecyclerView list = loadedList(animated, 8 + 3);
        assertEquals("Animation 1", ((TextView) row(list, 1, R.id.txt_vidusername)).getText().toString());
    }

    @Test
    public void animatedPictureStorageDeniedForGoodShowsTheSettingsDialog() throws Exception {
        QuoteActivity animated = open(R.string.lbl_lordshivaanim);
        RecyclerView list = loadedList(animated, 8 + 3);
        // Storage is not granted in this test, so the download tap asks for permission.
        row(list, 2, R.id.btnDownoad).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(animated).getLastRequestedPermission();
        // Both are denied; MarshMallowPermission sets isAskAgain when
        // shouldShowRequestPermissionRationale answers false for a denied permission, and the
        // settings dialog follows.
        animated.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("download gif"));
    }

    @Test
    public void offlineListsSayNoInternetAndClose() {
        TestServer.goOffline();
        for (int label : new int[]{R.string.lbl_shivsongs, R.string.lbl_shivringtones, R.string.lbl_shivgyan}) {
            // The toast is reset on each pass, so a toast from an earlier label cannot satisfy the
            // check.
            ShadowToast.reset();
            QuoteActivity activity = open(label);
            assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
        }
    }
}
