/*
 * Loads one category of images from the server page by page, shows them in a grid and opens a
 * slider on tap. newInstance stores a section label under "intent". onCreateView maps that label
 * to a server category name in type, resets the list and page counter, and calls getImages.
 * RequestMaker answers through onHttpPostResponse, which appends each non-empty page to the list
 * the adapter shares, bumps count and asks for the next page. GvDpImageListAdapter sizes each cell
 * by section and loads its picture with Glide.
 */
package com.daldavex.shivastatus.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.daldavex.shivastatus.ImagesSliderActivity;
import com.daldavex.shivastatus.MainActivity;
import com.daldavex.shivastatus.R;
import com.daldavex.shivastatus.httprequest.PostRequestFragment;
import com.daldavex.shivastatus.httprequest.RequestMaker;
import com.daldavex.shivastatus.models.Images;
import com.daldavex.shivastatus.models.Response;
import com.daldavex.shivastatus.utility.Connectivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DpImageFragment extends Fragment implements PostRequestFragment.HttpPostResponsable{

    private static final String TAG = DpImageFragment.class.getSimpleName();
    GridView gvDpImage;

    GvDpImageListAdapter gvDpImageListAdapter;

    private List<Images> listImages = new ArrayList<>();

    private ProgressBar pb_loader;


    /**
     * Server category name sent with every request; it keeps its earlier value, or stays empty, if
     * the label matches none of the branches in onCreateView.
     */
    private String type = "";
    /**
     * Number of the next page to request, starting at 1; onHttpPostResponse increments it after
     * each non-empty page.
     */
    private int count = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // For a section outside 0 to 4, newInstance stores no "intent", so this is null and the
        // first equalsIgnoreCase below throws.
        final String intent = getArguments().getString("intent");
        View v = inflater.inflate(R.layout.fragment_images, container, false);
        gvDpImage = (GridView) v.findViewById(R.id.gvDpImage);
        gvDpImage.setVisibility(View.VISIBLE);
        pb_loader = (ProgressBar) v.findViewById(R.id.pb_loader);
        pb_loader.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        pb_loader.setVisibility(View.VISIBLE);
        if (intent.equalsIgnoreCase(getString(R.string.lbl_images))) {
            this.type = "Shiva DP Photos";
        } else if (intent.equalsIgnoreCase(getString(R.string.lbl_imagesquotes))) {
            this.type = "Shiva Quote Photos";
        } else if (intent.equalsIgnoreCase(getString(R.string.lbl_wallpaper))) {
            // Wallpapers get three columns and tattoo and Om photos get two; the DP and quote
            // sections keep the column count from the layout.
            gvDpImage.setNumColumns(3);
            this.type = "Shiva Wallpapers";
        } else if (intent.equalsIgnoreCase(getString(R.string.lbl_tattoophotos))) {
            gvDpImage.setNumColumns(2);
            this.type = "Shiva Tattoo Photos";
        } else if (intent.equalsIgnoreCase(getString(R.string.lbl_aumphotos))) {
            gvDpImage.setNumColumns(2);
            this.type = "Shiva Om Photos";
        }
        // The adapter holds this same list object, so later addAll calls show up after
        // notifyDataSetChanged. A view made anew starts again from page 1.
        listImages.clear();
        count = 1;
        gvDpImageListAdapter = new GvDpImageListAdapter(getContext(), listImages, intent);
        gvDpImage.setAdapter(gvDpImageListAdapter);
        gvDpImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // The slider receives the whole list loaded so far plus the tapped index; the
                // Serializable cast relies on listImages being an ArrayList.
                Intent intent1 = new Intent(getActivity(), ImagesSliderActivity.class);
                intent1.putExtra("position", pos);
                intent1.putExtra("list", (Serializable) listImages);
                intent1.putExtra("intent", intent);
                startActivity(intent1);
            }
        });
        getImages(type);
        return v;
    }

    public void getImages(String type) {
        // When offline, the loader is hidden and no request is made, which also ends the chain of
        // page requests started from onHttpPostResponse.
        if (!Connectivity.isConnected(MainActivity.mainActivity)) {
            pb_loader.setVisibility(View.GONE);
            return;
        }
        // The loader is shown only for the first page; later pages load while the grid already
        // shows earlier ones.
        if (count == 1)
            pb_loader.setVisibility(View.VISIBLE);
        RequestMaker requestMaker = new RequestMaker();
        requestMaker.doGetImages(this, type, count);
    }

    /**
     * Maps a tab position to the label that onCreateView compares against string resources; only
     * positions 0 to 4 set a label.
     */
    public static DpImageFragment newInstance(int sectionNumber) {
        DpImageFragment fragment = new DpImageFragment();
        Bundle args = new Bundle();
        if (sectionNumber == 0) {
            args.putString("intent", "DP");
        } else if (sectionNumber == 1) {
            args.putString("intent", "QUOTE");
        } else if (sectionNumber == 2) {
            args.putString("intent", "WALLPAPER");
        } else if (sectionNumber == 3) {
            args.putString("intent", "Tattoo Pictures");
        } else if (sectionNumber == 4) {
            args.putString("intent", "Aum Pictures");
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHttpPostResponse(JSONObject jsonObject, String httpurl) {
        try {
            // Responses for any other URL are ignored, though the finally block still hides the
            // loader.
            if (httpurl.equals(RequestMaker.URL_GET_IMAGES)) {
                Response response = new Gson().fromJson(jsonObject.toString(), Response.class);
                // Paging stops when the server reports failure or sends a missing or empty final
                // list. For example, page 1 brings 20 images, so count becomes 2 and page 2 is
                // requested; if page 2 is empty, nothing is added, count stays 2 and no further
                // request goes out.
                if (response != null && response.getSuccess() == 1 && response.getFinal() != null && response.getFinal().size() > 0) {
                    // Drops any stale entries just before the first page's results are added.
                    if (count == 1)
                        listImages.clear();
                    listImages.addAll(response.getFinal());
                    gvDpImageListAdapter.notifyDataSetChanged();
                    // keep requesting the next page until the server returns no more images
                    this.count = count + 1;
                    getImages(type);
                }
            }
        } catch (Exception e) {
            // A parse failure is only printed, and paging stops because the next request is never
            // made.
            e.printStackTrace();
        } finally {
            // Runs for every response, so the loader is hidden once the first page arrives, even
            // while later pages are still being requested.
            pb_loader.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the same list object that the fragment fills, so notifyDataSetChanged alone makes it
     * pick up new pages.
     */
    public class GvDpImageListAdapter extends BaseAdapter {

        private static final String TAG = "GvDpImageListAdapter";
        private Context context;
        private List<Images> listImages;
        private String intent;

        private LayoutInflater mLayoutInflater;

        public GvDpImageListAdapter(Context applicationContext, List<Images> listImages, String intent) {
            this.context = applicationContext;
            this.listImages = listImages;
            this.intent = intent;
            mLayoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            Log.e(TAG, "getCount: " + listImages.size());
            return listImages.size();
        }

        @Override
        public Object getItem(int i) {
            Log.e(TAG, "getItem: " + String.valueOf(listImages.get(i)));
            return listImages.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Reuses a recycled cell when the grid supplies one and inflates listitem_images only
            // otherwise.
            View imageView = view;
            if (imageView == null) {
                imageView = mLayoutInflater.inflate(R.layout.listitem_images, viewGroup, false);
            }
            AppCompatImageView ivImage = (AppCompatImageView) imageView.findViewById(R.id.ivDpimage);

            // Wallpaper cells get the dp200 height and DP and quote cells the dp150 height, while
            // other sections keep the layout's own size. The section is fixed for each adapter, so
            // recycled cells never mix heights.
            if (intent.equalsIgnoreCase(context.getString(R.string.lbl_wallpaper))) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.dp200));
                ivImage.setLayoutParams(layoutParams);
            }else if (intent.equalsIgnoreCase(context.getString(R.string.lbl_images)) || intent.equalsIgnoreCase(context.getString(R.string.lbl_imagesquotes))) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.dp150));
                ivImage.setLayoutParams(layoutParams);
            }

            String tempStr = listImages.get(i).getScreenshot();
            final ProgressBar progressBar = (ProgressBar) imageView.findViewById(R.id.progress);
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            Glide.with(context)
                    .load(tempStr)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(ivImage);
            return imageView;
        }
    }
}
