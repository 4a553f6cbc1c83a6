/*
 * Shows one content list (songs, ringtones, gyan or paged animated pictures), chosen by the
 * "intent" extra, in a RecyclerView with native ad views mixed in. onCreate picks the category and
 * fires a RequestMaker call. The reply comes back through onHttpPostResponse, which fills
 * listImages, the list the adapter shares, and for pictures keeps requesting the next page. Clicks
 * open MusicPlayerActivity with ringList, while downloadGif runs a permission chain that ends in
 * the DownloadFile task, which saves or shares a GIF. Interstitial and banner ads are requested at
 * start, on connectivity changes and on back.
 */
package com.daldavex.shivastatus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.gson.Gson;
import com.daldavex.shivastatus.adapters.VideoListRecyclerViewAdapter;
import com.daldavex.shivastatus.httprequest.PostRequest;
import com.daldavex.shivastatus.httprequest.RequestMaker;
import com.daldavex.shivastatus.models.Images;
import com.daldavex.shivastatus.models.Response;
import com.daldavex.shivastatus.utility.Connectivity;
import com.daldavex.shivastatus.utility.ConnectivityReceiver;
import com.daldavex.shivastatus.utility.Constants;
import com.daldavex.shivastatus.utility.MarshMallowPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QuoteActivity extends BaseActivity
        implements MarshMallowPermission.MarshPermissionable, PostRequest.HttpPostResponsable, View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener {

    private static final String TAG = "QuoteActivity";

    private RecyclerView recyclerView;
    /**
     * Built over listImages itself, so changing that list and calling notifyDataSetChanged is how
     * the screen refreshes.
     */
    private VideoListRecyclerViewAdapter videoListRecyclerViewAdapter;

    private ProgressBar pb_loader;

    /**
     * Mixes Images items and NativeExpressAdView objects, and the positions given to onItemClick
     * and downloadGif index into this mixed list.
     */
    private List<Object> listImages = new ArrayList<>();
    /**
     * Holds only content items for the player; filled on each list response and never cleared
     * here.
     */
    private List<Object> ringList = new ArrayList<>();

    private InterstitialAd mInterstitialAd;

    /**
     * Becomes true once an interstitial has been shown; onBackPressed and
     * onNetworkConnectionChanged branch on it.
     */
    private boolean isLoaded = false;

    /**
     * Category label from the launching intent; for animated pictures it is replaced by the
     * literal that onNetworkConnectionChanged compares against.
     */
    private String type = "";
    /**
     * Page number for picture requests, starting at 1; page 1 replaces the list and later pages
     * append.
     */
    private int count = 1;
    /**
     * Index where ad insertion starts for the next picture page, so earlier pages are not given
     * ads again.
     */
    private int listsize = 0;
    private String filepath = "";

    private AlertDialog alertDialog;
    private Images images;
    /**
     * 0 saves the download to shared external storage; 1 writes it to app-specific storage and
     * opens a share chooser.
     */
    private int typeShare = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // If there are no extras, the exception calls finish(), but onCreate still runs to the
            // end with type left empty.
            type = getIntent().getExtras().getString("intent");
        } catch (Exception e) {
            finish();
        }

        setContentView(R.layout.activity_quote);

        pb_loader = (ProgressBar) findViewById(R.id.pb_loader);
        pb_loader.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        pb_loader.setVisibility(View.VISIBLE);

        recyclerView = (RecyclerView) findViewById(R.id.list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        videoListRecyclerViewAdapter = new VideoListRecyclerViewAdapter(this, listImages, type);
        recyclerView.setAdapter(videoListRecyclerViewAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        initializeAd();
        loadBannerAd();

        if (type.equalsIgnoreCase(getString(R.string.lbl_shivsongs))) {
            setupToolbar("Shiva Songs", true);
            getSongs();
        } else if (type.equalsIgnoreCase(getString(R.string.lbl_shivringtones))) {
            setupToolbar("Shiva Ringtones", true);
            getRingtones();
        } else if (type.equalsIgnoreCase(getString(R.string.lbl_shivgyan))) {
            setupToolbar("Shiva Gyan", true);
            getGyan();
        }else if (type.equalsIgnoreCase(getString(R.string.lbl_lordshivaanim))) {
            setupToolbar("Animated Pictures", true);
            // Rewritten so that reconnect handling and getImages use the same category string the
            // request is sent with.
            type = "Shiva Animated Photos";
            getImages(type);
        }
    }

    public void getImages(String type) {
        if (Connectivity.isConnected(this)) {
            // Only the first page shows the spinner; later pages load without it.
            if (count == 1)
                pb_loader.setVisibility(View.VISIBLE);

            RequestMaker requestMaker = new RequestMaker();
            requestMaker.doGetImages(this, type, count);
        } else
            pb_loader.setVisibility(View.GONE);
    }

    /*Get Ringtones*/
    private void getRingtones() {
        if (Connectivity.isConnected(this)) {
            pb_loader.setVisibility(View.VISIBLE);

            RequestMaker requestMaker = new RequestMaker();
            requestMaker.doGetRingSongs(this);
        } else {
            pb_loader.setVisibility(View.GONE);
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            // With no network the screen is left at once, through onBackPressed and its
            // interstitial handling.
            onBackPressed();
        }
    }

    private void getGyan() {
        if (Connectivity.isConnected(this)) {
            pb_loader.setVisibility(View.VISIBLE);

            RequestMaker requestMaker = new RequestMaker();
            requestMaker.doGetGyan(this);
        } else {
            pb_loader.setVisibility(View.GONE);
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    /*Get Songs*/
    public void getSongs() {
        if (Connectivity.isConnected(this)) {
            pb_loader.setVisibility(View.VISIBLE);

            RequestMaker requestMaker = new RequestMaker();
            requestMaker.doGetSongs(this);
        } else {
            pb_loader.setVisibility(View.GONE);
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    /**
     * loading Banner Ads
     */
    protected void loadBannerAd() {
        Log.e(TAG, "loadBannerAd: ");
        final AdView mAdView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("FB18CBFFA3C8CCE3A086AF57774D0CEE")
                .build();
        // The request is sent whether or not there is a network; connectivity only decides whether
        // a listener will reveal the view once it loads.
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
     * initializing Interstitial Ads
     */
    private void initializeAd() {
        Log.e(TAG, "initializeAd: ");
        // Each call builds a new InterstitialAd and replaces the field, so a previous unshown ad
        // is dropped.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_2));

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("FB18CBFFA3C8CCE3A086AF57774D0CEE")
                .build();

        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // The ad is shown the moment it loads, wherever the user is, and that first show
                // sets isLoaded.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    isLoaded = true;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume so connectivity changes reach this activity while it is in
        // front.
        Application.getInstance().setConnectivityListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.e(TAG, "onOptionsItemSelected: ");
        boolean val = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                Log.e(TAG, "onOptionsItemSelected: Back clicked");
                onBackPressed();
                val = true;
                break;
            default:
                val = super.onOptionsItemSelected(item);
        }

        return val;
    }

    @Override
    public void onClick(View view) {
        Log.e(TAG, "onClick: ");
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

        // Every connectivity change, whether connecting or disconnecting, asks for a new
        // interstitial; the banner is reloaded only while no interstitial has been shown.
        initializeAd();

        if (!isLoaded)
            loadBannerAd();

        // Refetches only when nothing has been loaded yet, for example after starting offline.
        if (isConnected && listImages.size() == 0) {
            if (type.equalsIgnoreCase(getString(R.string.lbl_shivsongs)))
                getSongs();
            else if (type.equalsIgnoreCase(getString(R.string.lbl_shivringtones)))
                getRingtones();
            else if (type.equalsIgnoreCase(getString(R.string.lbl_shivgyan)))
                getGyan();
            else if (type.equals("Shiva Animated Photos"))
                getImages(type);
        }
    }

    @Override
    public void onBackPressed() {
        Log.e(TAG, "onBackPressed: ");
        // With no interstitial shown yet this only starts loading one, whose listener may show it
        // after the screen has closed.
        if(!isLoaded) {
            initializeAd();
        }else {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
        super.onBackPressed();
        finish();
    }

    @Override
    public void onHttpPostResponse(JSONObject jsonObject, String httpurl) {
        Log.e(TAG, "onHttpPostResponse() called with: jsonObject = [" + jsonObject + "], httpurl = [" + httpurl + "]");

        try {
            // These three endpoints deliver the whole list in one reply, so the list is replaced,
            // not appended.
            if (httpurl.equals(RequestMaker.URL_GET_SONGS)
                    || httpurl.equals(RequestMaker.URL_GET_RINGSONGS)
                    || httpurl.equals(RequestMaker.URL_GET_GYAN)) {
                final Response response = new Gson().fromJson(jsonObject.toString(), Response.class);

                if (response != null && response.getSuccess() == 1 && response.getFinal() != null && response.getFinal().size() > 0) {

                    listImages.clear();
                    listImages.addAll(response.getFinal());
                    ringList.addAll(response.getFinal());

                    // Each insertion grows the list, so stepping by 4 leaves three content items
                    // after each ad: 6 items become ad,1,2,3,ad,4,5,6, and the loop stops at i =
                    // 8.
                    for (int i = 0; i < listImages.size(); i += 4) {
                        final NativeExpressAdView nativeExpressAdView = new NativeExpressAdView(this);
                        nativeExpressAdView.setAdSize(new AdSize(320, 250));
                        nativeExpressAdView.setAdUnitId(getString(R.string.large_list_native3));
                        nativeExpressAdView.loadAd(new AdRequest.Builder().build());
                        listImages.add(i, nativeExpressAdView);
                    }
                    videoListRecyclerViewAdapter.notifyDataSetChanged();
                }
            } else if (httpurl.equals(RequestMaker.URL_GET_IMAGES)) {
                final Response response = new Gson().fromJson(jsonObject.toString(), Response.class);

                if (response != null && response.getSuccess() == 1 && response.getFinal() != null && response.getFinal().size() > 0) {

                    if (count == 1)
                        listImages.clear();

                    listImages.addAll(response.getFinal());

                    // Starts at listsize so only the new page gets ads; on page one with 5 items,
                    // ads go in at 0 and 4, giving 7 entries.
                    for (int i = listsize; i < listImages.size(); i += 4) {
                        final NativeExpressAdView nativeExpressAdView = new NativeExpressAdView(this);
                        nativeExpressAdView.setAdSize(new AdSize(320, 250));
                        nativeExpressAdView.setAdUnitId(getString(R.string.large_list_native3));
                        nativeExpressAdView.loadAd(new AdRequest.Builder().build());
                        listImages.add(i, nativeExpressAdView);
                    }

                    // Sets listsize to the last index rounded down to a multiple of 4, plus 4 when
                    // that index was not one already: last index 6 steps down to 4, then becomes
                    // 8, where the next page's first ad goes.
                    listsize = listImages.size() - 1;
                    if (listsize % 4 != 0) {
                        int nesize = listImages.size();
                        for (int i = 1; i < nesize; i++) {
                            listsize -= 1;
                            if (listsize % 4 == 0) {
                                listsize += 4;
                                break;
                            }
                        }
                    }

                    videoListRecyclerViewAdapter.notifyDataSetChanged();

                    // Requests the next page at once, so paging goes on until a reply fails the
                    // success or non-empty check or throws.
                    count++;
                    getImages(type);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The loader is hidden after every reply, including failures and parse errors.
            pb_loader.setVisibility(View.GONE);
        }
    }

    public void onItemClick(final int position) {
        try {
            Object object = listImages.get(position);

            // Ad views are ignored; only content items open the player.
            if (object instanceof Images) {
                int i = 0;
                Intent intent = new Intent(this, MusicPlayerActivity.class);
                intent.putExtra("ringlist", (Serializable) ringList);
                Images clickedImage = (Images) object;

                // Finds the clicked item's index in ringList by a case-insensitive screenshot
                // match, taking the first match; if none matches, no "position" extra is sent.
                for (Object ring : ringList) {
                    Images ringtone = (Images) ring;
                    if (ringtone.getScreenshot().equalsIgnoreCase(clickedImage.getScreenshot())) {
                        intent.putExtra("position", i);
                        break;
                    }
                    i++;
                }

                startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * The progress message depends on typeShare; the download itself then runs on a background
     * thread.
     */
    protected void showDownloadDialog(final String ringtoneName) {
        Log.e(TAG, "showSettingDialog: ");
        if(typeShare==0) {
            startProgressDialog(SAVING_GIF);
        }else {
            startProgressDialog(PLEASE_WAIT);
        }
        new DownloadFile().execute();
    }

    private void dismissDownloadDialog() {
        if (alertDialog != null)
            alertDialog.dismiss();

    }

    @Override
    public void onPermissionResult(boolean isAllow, boolean isAskAgain, int permissionCode, String intent) {
        Log.e(TAG, "onPermissionResult() called with: isAllow = [" + isAllow + "], isAskAgain = [" + isAskAgain + "], permissionCode = [" + permissionCode + "], intent = [" + intent + "]");

        // Codes 11 and 12, when allowed, go on to ask for read/write permission, and codes 2 and
        // 7, when allowed, start downloading the item stored in images; a denial with isAskAgain
        // true shows a settings dialog, and any other denial does nothing.
        switch (permissionCode) {
            case 2:
            case 7:
                if (isAllow) {
                    showDownloadDialog(images.getName());
                } else if (isAskAgain) {
                    String rate_permission = String.format(getString(R.string.msg_dialog_settings_internet),
                            "download gif", "storage", "stroage");

                    showSettingDialog(rate_permission);
                }
                break;

            case 11:
            case 12:
                if (isAllow) {
                    permissionForReadAndWrite(QuoteActivity.this, null);
                } else if (isAskAgain) {
                    String rate_permission = String.format(getString(R.string.msg_dialog_settings_internet),
                            "internet", "internet", "internet");

                    showSettingDialog(rate_permission);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Here type is the share mode saved into typeShare, not the category; an ad at this position
     * fails the cast, the exception is printed, and no permission is asked.
     */
    public void downloadGif(int position, int type) {
        Object object = listImages.get(position);

        try {
            typeShare = type;
            images = (Images) object;

            permissionForInternet(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the images and typeShare fields when it runs, so a later downloadGif call before it
     * finishes changes what gets written.
     */
    private class DownloadFile extends AsyncTask<Void, Void, File> {
        @Override
        protected File doInBackground(Void... voids) {
            File getFile = null;
            try {
                File mydir;

                if(typeShare==0) {
                     mydir = new File(Environment.getExternalStorageDirectory() + File.separator + Constants.DIRECTORY_NAME);
                    try {
                        // mkdir also returns false when the folder already exists, and the path is
                        // used either way.
                        if (mydir.mkdir()) {
                            System.out.println("Directory created");
                        } else
                            System.out.println("Directory is not created");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                     // In share mode mydir is the target file itself, inside the app's external
                     // files folder.
                     mydir = new File(getExternalFilesDir(null) + File.separator, System.currentTimeMillis() + "_gif.gif");
                }
                Log.e(TAG, "downloadFile: " + images.getScreenshot());
                URL url = new URL(images.getScreenshot());
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.setDoOutput(false);
                c.connect();
                Log.e(TAG, "doInBackground: " + images.getName());
                // The name comes from currentTimeMillis, so each download gets a new file and none
                // is overwritten.
                File file = typeShare == 0 ? new File(mydir, System.currentTimeMillis() + "_gif.gif") : mydir;

                // Try-with-resources closes both streams; the loop copies 1024-byte chunks until
                // read returns -1.
                try (FileOutputStream fos = new FileOutputStream(file);
                     InputStream is = c.getInputStream()) {
                    byte[] buffer = new byte[1024];
                    int len1 = 0;
                    while ((len1 = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len1);
                    }
                }
                getFile = file;
            } catch (IOException e) {
                Log.e("log_tag", "Error: " + e);
            } finally {
                dismissDownloadDialog();
            }
            return getFile;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);

            // Runs on the UI thread after the background work, so the progress dialog is closed
            // here.
            stopProgressDialog();
            if (file != null)
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)));

            if (file != null) {
                filepath = file.getAbsolutePath();

                if (typeShare == 1) {
                    // Sends the file URI and a share text built from Constants.SHARE_TEXT and the
                    // package name to a chooser, with read permission granted on the URI.
                    Intent target = new Intent(Intent.ACTION_SEND);
                    target.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    target.putExtra(Intent.EXTRA_PACKAGE_NAME, getPackageName());
                    target.putExtra(Intent.EXTRA_TEXT, Constants.SHARE_TEXT + getPackageName());
                    target.setType("image/*");
                    target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(target, "Share Shiva Animated Pictures"));
                } else
                    Toast.makeText(QuoteActivity.this, "Gif Saved " + filepath, Toast.LENGTH_LONG).show();

            } else {
                Toast.makeText(QuoteActivity.this, "Something went wrong !", Toast.LENGTH_LONG).show();
            }
        }
    }
}
