/*
 * Hosts one content fragment chosen by comparing the "intent" extra, ignoring case, with several
 * label strings: a DpImageFragment with index 0 to 4, or a CategoryFragment. A missing extra
 * finishes the activity at once. Once the fragment is added, a banner is requested and an
 * interstitial is loaded and shown as soon as it arrives. Each resume registers for connectivity
 * changes, which reload the banner and call CategoryFragment's static native-ad loader.
 */
package com.daldavex.shivastatus;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.daldavex.shivastatus.fragments.CategoryFragment;
import com.daldavex.shivastatus.fragments.DpImageFragment;
import com.daldavex.shivastatus.utility.Connectivity;
import com.daldavex.shivastatus.utility.ConnectivityReceiver;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    private static final String TAG = "MainActivity";
    /**
     * Static reference to the latest created instance, assigned in onCreate and cleared when that
     * instance is destroyed.
     */
    public static MainActivity mainActivity;
    private final List<String> mFragmentTitleList = new ArrayList<>();
    /**
     * Label from the launching Intent; loadFragment matches it against the label strings.
     */
    private String intent;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Bundle extras = getIntent().getExtras();
        // Returning here leaves mainActivity unassigned and skips ads and fragment loading
        // entirely.
        if (extras == null || extras.getString("intent") == null) {
            finish();
            return;
        }
        try {
            intent = extras.getString("intent");
        } catch (Exception e) {
            finish();
        }
        // Set only after the extra check, so a finished-early instance never becomes the shared
        // reference.
        mainActivity = this;
        setupToolbar(getString(R.string.app_name), true);
        loadFragment();
        loadBannerAd();
        initializeAd();
    }

    /**
     * Adds a fragment rather than replacing one, and adds nothing when the label matches none of
     * the branches. Example: lbl_quotephotos sets that title and adds
     * DpImageFragment.newInstance(1).
     */
    private void loadFragment() {
        if (intent.equalsIgnoreCase(getString(R.string.lbl_dpphotos))) {
            setTitle(getString(R.string.lbl_dpphotos));
            DpImageFragment dpImageFragment = DpImageFragment.newInstance(0);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, dpImageFragment);
            transaction.commit();
        } else if (intent.equalsIgnoreCase(getString(R.string.lbl_quotephotos))) {
            setTitle(getString(R.string.lbl_quotephotos));
            DpImageFragment dpImageFragment = DpImageFragment.newInstance(1);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, dpImageFragment);
            transaction.commit();
        } else if (intent.equalsIgnoreCase(getString(R.string.lbl_wallpaperphotos))) {
            setTitle(getString(R.string.lbl_wallpaperphotos));
            DpImageFragment dpImageFragment = DpImageFragment.newInstance(2);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, dpImageFragment);
            transaction.commit();
        } else if (intent.equalsIgnoreCase(getString(R.string.lbl_tattoophotos))) {
            setTitle(getString(R.string.lbl_tattoophotos));
            DpImageFragment dpImageFragment = DpImageFragment.newInstance(3);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, dpImageFragment);
            transaction.commit();
        } else if (intent.equalsIgnoreCase(getString(R.string.lbl_aumphotos))) {
            setTitle(getString(R.string.lbl_aumphotos));
            DpImageFragment dpImageFragment = DpImageFragment.newInstance(4);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, dpImageFragment);
            transaction.commit();
        } else if (intent.equalsIgnoreCase(getString(R.string.lbl_lordshiva))) {
            setTitle(getString(R.string.lbl_lordshiva));
            CategoryFragment categoryFragment = new CategoryFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, categoryFragment);
            transaction.commit();
        }
    }

    /**
     * Always requests a banner. When online, the view is revealed only once an ad loads; when
     * offline it is hidden. Runs from onCreate and after every connectivity change.
     */
    protected void loadBannerAd() {
        Log.e(TAG, "loadBannerAd: ");
        final AdView mAdView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mAdView.loadAd(adRequest);

        if (Connectivity.isConnected(this)) {
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts like back, which finishes the activity; the event is still
        // passed on to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new interstitial on each creation and shows it the moment it loads, with no user
     * action needed.
     */
    private void initializeAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_1));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers on each resume so the foreground activity receives connectivity changes.
        Application.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Calls CategoryFragment.loadNativeAd, a static method, no matter which fragment this
        // activity is showing.
        loadBannerAd();
        CategoryFragment.loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when the reference still points here, so a newer instance that already took
        // it over keeps it.
        if (mainActivity == this) {
            mainActivity = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
