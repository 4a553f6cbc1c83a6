/*
 * Shows a swipeable full-screen gallery of image URLs passed in by the launching Intent, and lets
 * the user share, save or set the current image as wallpaper. The image list and launch label sit
 * in static fields so the static page fragment can read its URL when the pager builds it, and the
 * selected page index drives every action. Each action sets Call_for, opens a progress dialog and
 * requests permission; onPermissionResult branches on Call_for to chain another request or start a
 * download, and the download callback dismisses the dialog and completes the action. Ads load on
 * creation, on connection changes and every eighth page change.
 */
package com.daldavex.shivastatus;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.daldavex.shivastatus.models.Images;
import com.daldavex.shivastatus.utility.Connectivity;
import com.daldavex.shivastatus.utility.ConnectivityReceiver;
import com.daldavex.shivastatus.utility.Constants;
import com.daldavex.shivastatus.utility.ImageDownloader;
import com.daldavex.shivastatus.utility.MarshMallowPermission;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Implements the download, permission and connectivity callbacks itself, so the helpers it hands
 * this to report results back into this activity.
 */
public class ImagesSliderActivity extends BaseActivity implements ImageDownloader.ImageDownloadable, MarshMallowPermission.MarshPermissionable,
        ConnectivityReceiver.ConnectivityReceiverListener, View.OnClickListener {
    private static final String TAG = ImagesSliderActivity.class.getSimpleName();
    /**
     * Static so that PlaceholderFragment, a static nested class, can read it in newInstance; each
     * onCreate replaces it from the Intent's serializable "list" extra, and the pager's page count
     * is its size.
     */
    private static List<Images> listImages;
    /**
     * Launch label from the "intent" extra; the wallpaper button is made visible only when it
     * equals lbl_wallpaper, ignoring case.
     */
    private static String intent;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    /**
     * Index of the page now shown; share, save and wallpaper all read listImages at this index.
     * Starts at -1 and is set from the extra in onCreate.
     */
    private int position = -1;
    private InterstitialAd mInterstitialAd;
    private Bitmap bitmap;
    /**
     * Becomes true once an interstitial has loaded and been shown; onBackPressed uses it to choose
     * between loading a new ad and showing the existing one.
     */
    private boolean isAdLoaded = false;
    /**
     * Page selections since the last interstitial request, kept within 0..7.
     */
    private int count = 0;
    /**
     * Names the action the running permission and download flow serves: "SHARE", "SAVE" or
     * "WALLPAPER". Each button press overwrites it, and the callbacks read its value when they
     * run, not when the flow started.
     */
    private String Call_for = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before content is added, so this comes before
        // super.onCreate and setContentView; Android throws if it is requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Local value defaults to 0 when the key is missing, but getExtras() itself must return a
        // bundle here.
        int position = getIntent().getExtras().getInt("position", 0);
        listImages = (List<Images>) getIntent().getSerializableExtra("list");
        intent = getIntent().getExtras().getString("intent");
        setContentView(R.layout.activity_imageslider);

        findViewById(R.id.btnshare).setOnClickListener(this);
        findViewById(R.id.btnsave).setOnClickListener(this);
        findViewById(R.id.btnback).setOnClickListener(this);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = (ViewPager) findViewById(R.id.pagerfull);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // The page listener is attached only after this jump, so the starting page neither counts
        // toward the ad counter nor updates the field, which is set by hand on the next line.
        mViewPager.setCurrentItem(position);
        this.position = position;
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e(TAG, "onPageSelected() called with: position = [" + ImagesSliderActivity.this.position + "]");
                if (position > -1) {
                    ImagesSliderActivity.this.position = position;
                    // Show an interstitial after every eighth page change
                    if (count < 7) {
                        count = count + 1;
                    } else {
                        // Trace: starting at 0, selections one to seven raise count to 7; the
                        // eighth finds count at 7, resets it to 0 and requests a new interstitial,
                        // which shows itself once loaded.
                        count = 0;
                        initializeAd();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        AppCompatButton appCompatButton = (AppCompatButton) findViewById(R.id.btnsetwall);
        appCompatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike share and save, the wallpaper flow downloads straight after the internet
                // permission result, with no read/write permission step.
                Call_for = "WALLPAPER";
                startProgressDialog();
                permissionForInternet(ImagesSliderActivity.this);
            }
        });
        // Otherwise the button keeps the visibility set in the layout.
        if (intent.equalsIgnoreCase(getString(R.string.lbl_wallpaper))) {
            appCompatButton.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.btnprevious).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored on the first page, so the pager is never asked for index -1.
                if (ImagesSliderActivity.this.position > 0)
                    mViewPager.setCurrentItem(ImagesSliderActivity.this.position - 1);
            }
        });
        findViewById(R.id.btnnext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ImagesSliderActivity.this.position <= listImages.size() - 1)
                    mViewPager.setCurrentItem(ImagesSliderActivity.this.position + 1);
            }
        });

        loadBannerAd();
        initializeAd();

    }

    /**
     * Requests a banner every time it runs. When online, a listener reveals the view only after an
     * ad arrives; when offline the view is hidden at once. Runs from onCreate and on every
     * connectivity change.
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

    /**
     * Builds a fresh InterstitialAd on each call and replaces the field, so any earlier ad object
     * is no longer reachable from here.
     */
    private void initializeAd() {
        Log.e(TAG, "initializeAd: ");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_1));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mInterstitialAd.loadAd(adRequest);
        // The listener shows the ad as soon as it loads, so every call can put a full-screen ad in
        // front of the user; isAdLoaded is never reset to false.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    isAdLoaded = true;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        // Registers on each resume so connectivity changes reach whichever activity is currently
        // in front.
        Application.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        Log.e(TAG, "onNetworkConnectionChanged() called with: isConnected = [" + isConnected + "]");
        loadBannerAd();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.e(TAG, "onBackPressed: ");
        if (!isAdLoaded) {
            initializeAd();
        } else {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
        finish();
    }

    @Override
    public void onPermissionResult(boolean isAllow, boolean isAskAgain, int permissionCode, String intent) {
        Log.e(TAG, "onPermissionResult() called with: isAllow = [" + isAllow + "], isAskAgain = [" + isAskAgain + "], permissionCode = [" + permissionCode + "], intent = [" + intent + "]");
        switch (permissionCode) {
            case 2:
            case 7:
                // A grant here starts the actual download for share or save; ImageDownloader later
                // calls OnImageDownloaded.
                if (isAllow) {
                    if (Call_for.equals("SHARE")) {
                        sharePhoto();
                    } else if (Call_for.equals("SAVE")) {
                        savePhoto();
                    }
                } else {
                    // Denied: no download will follow, so the dialog opened by the button press is
                    // closed here; the settings dialog appears only when isAskAgain is true.
                    stopProgressDialog();
                    if (isAskAgain) {
                        if (Call_for.equals("SHARE")) {
                            showSettingDialog(String.format(getString(R.string.msg_dialog_settings_internet), "share photo", "storage", "stroage"));
                        } else if (Call_for.equals("SAVE")) {
                            showSettingDialog(String.format(getString(R.string.msg_dialog_settings_internet), "save photo", "storage", "stroage"));
                        }
                    }
                }
                break;
            case 11:
            case 12:
                if (isAllow) {
                    if (Call_for.equals("SHARE")) {
                        // Share and save both chain into the read/write request, whose result
                        // comes back to this method under another code.
                        permissionForReadAndWrite(this, intent);
                    } else if (Call_for.equals("SAVE")) {
                        permissionForReadAndWrite(this, intent);
                    } else if (Call_for.equals("WALLPAPER")) {
                        // Wallpaper skips the read/write step and downloads the image at the
                        // current page straight away.
                        String imgurl = listImages.get(position).getScreenshot();
                        new WallpaperDownloader(this, Call_for).execute(imgurl);
                    }
                } else {
                    stopProgressDialog();
                    if (isAskAgain) {
                        if (Call_for.equals("SHARE")) {
                            showSettingDialog(String.format(getString(R.string.msg_dialog_settings_internet), "internet", "internet", "internet"));
                        } else if (Call_for.equals("SAVE")) {
                            showSettingDialog(String.format(getString(R.string.msg_dialog_settings_internet), "internet", "internet", "internet"));
                        } else if (Call_for.equals("WALLPAPER")) {
                            showSettingDialog(String.format(getString(R.string.msg_dialog_settings_internet), "internet", "internet", "internet"));
                        }
                    }
                }
                break;
            // Any other code just closes the progress dialog so it does not stay open.
            default:
                stopProgressDialog();
                break;
        }
    }

    /**
     * Identical to sharePhoto; the two differ only in Call_for, passed as the type, which
     * OnImageDownloaded branches on.
     */
    private void savePhoto() {
        String imgurl = listImages.get(position).getScreenshot();
        new ImageDownloader(this, Call_for).execute(imgurl);
    }

    private void sharePhoto() {
        String imgurl = listImages.get(position).getScreenshot();
        new ImageDownloader(this, Call_for).execute(imgurl);
    }

    /**
     * Inner, non-static class so that it can close the activity's progress dialog and show toasts
     * from onPostExecute.
     */
    public class WallpaperDownloader extends AsyncTask<String, Void, Bitmap> {
        private static final String TAG = "WallpaperDownloader";
        private Context context;
        private String type;

        public WallpaperDownloader(Context context, String type) {
            this.context = context;
            this.type = type;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;
            Log.e(TAG, "doInBackground: ");
            try {
                if (!(params[0] == null || params[0].equals(""))) {
                    URL imageURL = new URL(params[0]);
                    InputStream is = imageURL.openConnection().getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "doInBackground: exception");
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            Log.e(TAG, "onPostExecute: " + result);
            stopProgressDialog();
            if (result != null) {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                try {
                    wallpaperManager.setBitmap(result);
                    Toast.makeText(ImagesSliderActivity.this, "Wallpaper Changed", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(ImagesSliderActivity.this, "Something went wrong !", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        Log.e(TAG, "onClick: ");
        switch (v.getId()) {
            case R.id.btnshare:
                Log.e(TAG, "onClick: " + position);
                Call_for = "SHARE";
                startProgressDialog();
                permissionForInternet(this);
                break;
            case R.id.btnsave:
                Log.e(TAG, "onClick: " + position);
                Call_for = "SAVE";
                startProgressDialog();
                permissionForInternet(this);
                break;
            case R.id.btnback:
                onBackPressed();
                break;
        }
    }

    @Override
    public void OnImageDownloaded(String filepath) {
        Log.e(TAG, "OnImageDownloaded: " + filepath);
        stopProgressDialog();
        if (filepath != null && new File(filepath).exists()) {
            if (Call_for.equals("SAVE")) {
                if (new File(filepath).exists()) {
                    // Asks the media scanner to index the new file so gallery apps can list it.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filepath))));
                    Toast.makeText(ImagesSliderActivity.this, "Photo Saved", Toast.LENGTH_SHORT).show();
                }
            } else if (Call_for.equals("SHARE")) {
                // Sends the file URI with read permission granted, plus share text that ends with
                // this app's package name, through a chooser.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filepath)));
                intent.putExtra(Intent.EXTRA_PACKAGE_NAME, getPackageName());
                intent.putExtra(Intent.EXTRA_TEXT, Constants.SHARE_TEXT + getPackageName());
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share image via"));
            }
        }
    }

    /**
     * Builds one page per list entry. FragmentPagerAdapter keeps the pages it has created in the
     * FragmentManager rather than destroying them.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return PlaceholderFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return listImages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Null means the pages have no titles.
            return null;
        }
    }

    /**
     * Static nested fragment, so it cannot reach the activity's instance state and relies on the
     * static listImages.
     */
    public static class PlaceholderFragment extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";

        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            // Only the URL is stored in the arguments bundle, so the fragment can rebuild its view
            // from its own arguments.
            args.putString("url", listImages.get(sectionNumber).getScreenshot());
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_main2, container, false);
            String imagepath = getArguments().getString("url");
            AppCompatImageView appCompatImageView = (AppCompatImageView) rootView.findViewById(R.id.imageview);
            final ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            Log.e(TAG, "getView: " + imagepath);
            Glide.with(PlaceholderFragment.this)
                    .load(imagepath)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            // Both callbacks only hide the spinner and return false, so Glide
                            // still handles the result itself, such as setting the image on
                            // success.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(appCompatImageView);
            return rootView;
        }
    }
}
