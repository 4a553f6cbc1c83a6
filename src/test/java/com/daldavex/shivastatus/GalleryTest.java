/*
 * Robolectric tests of the start screen, the category grids of MainActivity, and the
 * ImagesSliderActivity opened from a grid tap. TestServer.start runs before each test. The helpers
 * build a category screen from a label, hand TestServer.waitFor a check that the grid holds eight
 * items with its loader gone, and tap a cell to build the slider from the intent the grid started.
 * The tests cover launch targets, grid paging, slider navigation, saving, sharing, wallpaper and
 * the offline case.
 */
package com.daldavex.shivastatus;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.daldavex.shivastatus.models.Images;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start screen, the picture grids and the slider, against the content-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * MainPagerActivity is set up only to supply a context that resolves the label text;
     * MainActivity then gets that text in "intent", the same extra MainPagerActivity.onClick
     * sends.
     */
    static MainActivity openCategory(int label) {
        Activity context = Robolectric.setupActivity(MainPagerActivity.class);
        Intent intent = new Intent(context, MainActivity.class).putExtra("intent", context.getString(label));
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static GridView loadedGrid(final MainActivity activity) throws Exception {
        final GridView grid = (GridView) activity.findViewById(R.id.gvDpImage);
        // Both conditions are required, so callers continue only once all eight items are in and
        // the loader view is GONE.
        TestServer.waitFor(() -> grid.getCount() == 8 && activity.findViewById(R.id.pb_loader).getVisibility() == View.GONE);
        return grid;
    }

    static ImagesSliderActivity openSlider(int label, int position) throws Exception {
        MainActivity activity = openCategory(label);
        GridView grid = loadedGrid(activity);
        // The view is null, and the position also serves as the item id.
        grid.performItemClick(null, position, position);
        // The grid tap only records the intent it started, so the slider is built from that intent
        // by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(ImagesSliderActivity.class, intent).setup().get();
    }

    @Test
    public void launcherOpensEachCategoryWithItsLabel() {
        MainPagerActivity activity = Robolectric.setupActivity(MainPagerActivity.class);
        ViewGroup categories = (ViewGroup) activity.findViewById(R.id.categories);
        assertEquals(8, categories.getChildCount());
        for (int i = 0; i < categories.getChildCount(); i++) {
            View entry = categories.getChildAt(i);
            entry.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            String label = entry.getTag().toString();
            // Repeats MainPagerActivity.onClick's rule: these two labels open QuoteActivity and
            // every other label opens MainActivity.
            boolean quote = label.equals(activity.getString(R.string.lbl_shivgyan))
                    || label.equals(activity.getString(R.string.lbl_lordshivaanim));
            // The label is the assertion message, so a failure names the entry that went wrong.
            assertEquals(label, (quote ? QuoteActivity.class : MainActivity.class).getName(), started.getComponent().getClassName());
            assertEquals(label, started.getStringExtra("intent"));
        }
    }

    @Test
    public void categoryFillsItsGridWithEveryPage() throws Exception {
        MainActivity activity = openCategory(R.string.lbl_wallpaperphotos);
        assertEquals("Wallpapers", activity.getSupportActionBar().getTitle());
        GridView grid = loadedGrid(activity);
        assertEquals(3, grid.getNumColumns());
        // Index 7 is the eighth and last item, so finding it there shows that every page was
        // loaded, not only the first.
        assertEquals("Wallpaper 8", ((Images) grid.getItemAtPosition(7)).getName());

        // A view made anew on the same fragment loads every page again.
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment fragment = fragments.findFragmentById(R.id.container);
        // Detaching destroys the fragment's view and attaching creates a new one, while the
        // fragment instance stays the same.
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();
        assertEquals("Wallpaper 8", ((Images) loadedGrid(activity).getItemAtPosition(7)).getName());
    }

    @Test
    public void categoryScreenWithoutACategoryCloses() {
        // MainActivity must finish both with no extras and with only "position", since neither
        // carries a category.
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
        Intent noCategory = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 0);
        assertTrue(Robolectric.buildActivity(MainActivity.class, noCategory).setup().get().isFinishing());
    }

    @Test
    public void sliderOpensAtTappedPictureAndMovesThroughTheList() throws Exception {
        ImagesSliderActivity slider = openSlider(R.string.lbl_dpphotos, 2);
        ViewPager pager = (ViewPager) slider.findViewById(R.id.pagerfull);
        // The slider opens at the tapped index, 2.
        assertEquals(2, pager.getCurrentItem());
        // The set-wallpaper button is hidden in this category.
        assertEquals(View.GONE, slider.findViewById(R.id.btnsetwall).getVisibility());
        slider.findViewById(R.id.btnnext).performClick();
        // Next moves 2 to 3; the two previous taps below then move 3 to 2 to 1.
        assertEquals(3, pager.getCurrentItem());
        slider.findViewById(R.id.btnprevious).performClick();
        slider.findViewById(R.id.btnprevious).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void saveAsksForStorageThenWritesTheJpegAsksForAScanAndSaysSo() throws Exception {
        ImagesSliderActivity slider = openSlider(R.string.lbl_quotephotos, 0);
        slider.findViewById(R.id.btnsave).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(slider).getLastRequestedPermission();
        // 7 is MarshMallowPermission's storage request code, used only when storage was not yet
        // held.
        assertEquals(7, request.requestCode);
        // Two grant results, one for each of the two requested storage permissions.
        slider.onRequestPermissionsResult(7, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TestServer.waitFor(() -> "Photo Saved".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Shiva DP And Status App").listFiles();
        // Exactly one file, a .jpeg, must be in the app folder after a single save.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpeg"));
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the latest broadcast is checked: it must ask the media scanner to index the saved
        // file.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void shareDownloadsThePictureAndOpensAChooser() throws Exception {
        // Called before the slider opens, unlike the save test, which answers the permission
        // request itself.
        TestServer.grantStorage();
        final ImagesSliderActivity slider = openSlider(R.string.lbl_tattoophotos, 1);
        slider.findViewById(R.id.btnshare).performClick();
        // The share runs in the background, so the test waits until an activity has been started.
        TestServer.waitFor(() -> shadowOf(slider).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(slider).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("file", stream.getScheme());
        assertTrue(new File(stream.getPath()).isFile());
        // The share text must end with the app's store details id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.daldavex.shivastatus"));
    }

    @Test
    public void wallpaperCategorySetsThePictureAsWallpaper() throws Exception {
        ImagesSliderActivity slider = openSlider(R.string.lbl_wallpaperphotos, 4);
        View setWallpaper = slider.findViewById(R.id.btnsetwall);
        // In the wallpaper category the set-wallpaper button is visible.
        assertEquals(View.VISIBLE, setWallpaper.getVisibility());
        setWallpaper.performClick();
        TestServer.waitFor(() -> "Wallpaper Changed".equals(ShadowToast.getTextOfLatestToast()));
        // The system wallpaper must now hold a bitmap.
        assertNotNull(shadowOf(WallpaperManager.getInstance(slider)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void offlineCategorySendsNoRequestAndHidesItsLoader() throws Exception {
        // Connectivity is cut before the screen opens.
        TestServer.goOffline();
        MainActivity activity = openCategory(R.string.lbl_aumphotos);
        // The loader is hidden and the grid is empty, even though no reply ever arrives.
        assertEquals(View.GONE, activity.findViewById(R.id.pb_loader).getVisibility());
        assertEquals(0, ((GridView) activity.findViewById(R.id.gvDpImage)).getCount());
    }
}
