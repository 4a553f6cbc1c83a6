/*
 * Robolectric tests of the Lord Shiva grid. They check which screen each card opens, and the
 * ShivaActivity pages behind those cards: the status lists with ad slots, copy and share, a screen
 * closed while its lists are still loading, the text pages and the benefits page. clickCard clicks
 * a card and takes the intent it started, and openCard builds that activity and waits until every
 * pager page exists. The helpers page and text then find a page by class and read its text.
 */
package com.daldavex.shivastatus;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daldavex.shivastatus.fragments.BenefitFragment;
import com.daldavex.shivastatus.fragments.EnglishFragment;
import com.daldavex.shivastatus.fragments.HindiFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Lord Shiva grid and the screens of its cards.
 */
@RunWith(RobolectricTestRunner.class)
public class ShivaSectionTest {

    /**
     * These are all twelve cards of the grid.
     */
    private static final int[] CARDS = {R.id.cd_shivchalisa, R.id.cd_shivstatus, R.id.cd_shivstrotam,
            R.id.cd_shivmrutrunjay, R.id.cd_shivabout, R.id.cd_shivnamavali, R.id.cd_shivattire, R.id.cd_shivsongs,
            R.id.cd_shivshravanmonth, R.id.cd_shivratri, R.id.cd_shivlinga, R.id.cd_shivringtone};
    /**
     * These are the nine cards that open a single text page. They leave out status, songs and
     * ringtone.
     */
    private static final int[] TEXT_CARDS = {R.id.cd_shivchalisa, R.id.cd_shivstrotam, R.id.cd_shivmrutrunjay,
            R.id.cd_shivabout, R.id.cd_shivnamavali, R.id.cd_shivattire, R.id.cd_shivshravanmonth, R.id.cd_shivratri,
            R.id.cd_shivlinga};

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Robolectric only records a started activity, so the caller builds it from the returned
     * intent. getNextStartedActivity also removes that intent from the queue, so each click's
     * intent is read once.
     */
    private static Intent clickCard(MainActivity grid, int card) {
        grid.findViewById(card).performClick();
        return shadowOf(grid).getNextStartedActivity();
    }

    private static ShivaActivity openCard(int card) throws Exception {
        MainActivity grid = GalleryTest.openCategory(R.string.lbl_lordshiva);
        ShivaActivity activity = Robolectric.buildActivity(ShivaActivity.class, clickCard(grid, card)).setup().get();
        // Fragments may be added on later looper turns, so this waits until the fragment manager
        // holds one fragment per pager page. Only after that can page() find each of them.
        TestServer.waitFor(() -> activity.getSupportFragmentManager().getFragments().size()
                == ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        return activity;
    }

    /**
     * Returns the first fragment of the given class. It throws AssertionError naming the class, so
     * a missing page fails the test clearly.
     */
    private static <T extends Fragment> T page(ShivaActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(Fragment fragment) {
        // Every text page, including the benefits page, shows its text in the view with this id.
        // It must be visible before its text counts.
        TextView text = (TextView) fragment.getView().findViewById(R.id.txt_shivchalisa);
        assertEquals(View.VISIBLE, text.getVisibility());
        return text.getText().toString();
    }

    @Test
    public void eachCardOpensItsScreen() throws Exception {
        MainActivity grid = GalleryTest.openCategory(R.string.lbl_lordshiva);
        for (int card : CARDS) {
            // The label is read from the card's tag before the click and compared with the extra
            // that the started intent carries.
            String label = grid.findViewById(card).getTag().toString();
            Intent started = clickCard(grid, card);
            // Songs and ringtone open QuoteActivity with the label under "intent". Every other
            // card opens ShivaActivity with it under "quote_type".
            if (card == R.id.cd_shivsongs || card == R.id.cd_shivringtone) {
                assertEquals(QuoteActivity.class.getName(), started.getComponent().getClassName());
                assertEquals(label, started.getStringExtra("intent"));
            } else {
                assertEquals(ShivaActivity.class.getName(), started.getComponent().getClassName());
                assertEquals(label, started.getStringExtra("quote_type"));
            }
        }
    }

    @Test
    public void statusListsShowEveryStatusWithAdSlotsAndCopyAndShareOne() throws Exception {
        ShivaActivity activity = openCard(R.id.cd_shivstatus);
        assertEquals("Shiva Status", activity.getSupportActionBar().getTitle());
        RecyclerView english = (RecyclerView) page(activity, EnglishFragment.class).getView().findViewById(R.id.list);
        RecyclerView hindi = (RecyclerView) page(activity, HindiFragment.class).getView().findViewById(R.id.list);
        TestServer.waitFor(() -> english.getAdapter() != null && hindi.getAdapter() != null);
        // The list holds eight English statuses plus two ad slots, and the Hindi list holds seven
        // plus two.
        assertEquals(8 + 2, english.getAdapter().getItemCount());
        assertEquals(7 + 2, hindi.getAdapter().getItemCount());
        // Position 5 is expected to be an ad slot, with view type 1 rather than a status row.
        assertEquals(1, english.getAdapter().getItemViewType(5));

        // The holder exists only for a row that has been laid out, so this relies on position 1
        // being on screen.
        RecyclerView.ViewHolder row = english.findViewHolderForAdapterPosition(1);
        String status = ((TextView) row.itemView.findViewById(R.id.txtquote)).getText().toString();
        assertEquals("Om Namah Shivaya. He who bows to Mahadev fears nothing.", status);
        row.itemView.findViewById(R.id.ibtncopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(status, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying puts the exact status on the clipboard and shows a "Copied" toast.
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        row.itemView.findViewById(R.id.ibtnshare).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text wraps the status in newlines and ends with the app's store link.
        assertTrue(shared.startsWith("\n" + status + "\n"));
        assertTrue(shared.endsWith("details?id=com.daldavex.shivastatus"));
    }

    @Test
    public void leavingTheStatusScreenBeforeItsListsAreReadEndsQuietly() throws Exception {
        // With the paused executor, AsyncTask background work waits until runAll, so the test
        // controls when the lists' work runs.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        Intent status = clickCard(GalleryTest.openCategory(R.string.lbl_lordshiva), R.id.cd_shivstatus);
        ActivityController<ShivaActivity> controller = Robolectric.buildActivity(ShivaActivity.class, status).setup();
        // The status screen has two pages, English and Hindi.
        TestServer.waitFor(() -> controller.get().getSupportFragmentManager().getFragments().size() == 2);
        // The background work runs here, but its results are posted to the main looper and are not
        // delivered yet.
        background.runAll();
        controller.pause().stop().destroy();
        // Idling after destroy delivers those results to a destroyed screen. The test passes if
        // nothing throws.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTextCardShowsItsOwnText() throws Exception {
        Set<String> texts = new HashSet<>();
        for (int card : TEXT_CARDS) {
            ShivaActivity activity = openCard(card);
            EnglishFragment english = page(activity, EnglishFragment.class);
            // The loader is checked right after openCard with no further wait, so the text must be
            // ready once the pages exist.
            assertEquals(View.GONE, english.getView().findViewById(R.id.pb_loader).getVisibility());
            texts.add(text(english));
        }
        // Nine distinct texts in the set mean that no two text cards show the same text.
        assertEquals(TEXT_CARDS.length, texts.size());
    }

    @Test
    public void benefitsShowHindiFirstAndEnglishOnTap() throws Exception {
        ShivaActivity activity = openCard(R.id.cd_shivratri);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The Shivratri card adds a second page titled "Benefits" after the text page.
        assertEquals("Benefits", pager.getAdapter().getPageTitle(1));
        BenefitFragment benefits = page(activity, BenefitFragment.class);
        // The benefits page shows Hindi first. Tapping English switches the text, and tapping
        // Hindi switches it back.
        assertTrue(text(benefits).startsWith("महा शिवरात्रि"));
        benefits.getView().findViewById(R.id.txt_english).performClick();
        assertTrue(text(benefits).startsWith("Maha Shivratri Puja Vidhi"));
        benefits.getView().findViewById(R.id.txt_hindi).performClick();
        assertTrue(text(benefits).startsWith("महा शिवरात्रि"));

        // Namavali has a single page, so the benefits page is not on every text card.
        assertEquals(1, ((ViewPager) openCard(R.id.cd_shivnamavali).findViewById(R.id.pager)).getAdapter().getCount());
    }
}
