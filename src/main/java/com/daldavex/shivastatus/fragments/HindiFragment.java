/*
 * Loads a list of posts from a JSON asset on a background task and shows it in a recycler view,
 * with native ad views mixed in. onCreateView starts the task. doInBackground fills the shared
 * postList field, and onPostExecute then reads that field on the main thread, hides the loader and
 * calls addNativeAds, which inserts the ads and attaches the adapter. onAttach stores the host
 * activity, and onDestroyView cancels the task.
 */
package com.daldavex.shivastatus.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.gson.Gson;
import com.daldavex.shivastatus.R;
import com.daldavex.shivastatus.ShivaActivity;
import com.daldavex.shivastatus.adapters.EventsListRecyclerViewAdapter;
import com.daldavex.shivastatus.models.Data;
import com.daldavex.shivastatus.models.Post;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Hindi status list from the assets, inserts native ad slots into it,
 * and shows it in the recycler view.
 */
public class HindiFragment extends Fragment  {

    private ShivaActivity shivaActivity;
    private EventsListRecyclerViewAdapter eventsListRecyclerViewAdapter;

    /**
     * Holds Post objects first and, after addNativeAds runs, NativeExpressAdView objects as well,
     * which is why it is typed as Object.
     */
    private List<Object> postList = new ArrayList<>();

    private ProgressBar pb_loader;

    private RecyclerView recyclerView;
    private ReadData readData;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_images, container, false);
        pb_loader = (ProgressBar) v.findViewById(R.id.pb_loader);
        pb_loader.setVisibility(View.VISIBLE);
        recyclerView = (RecyclerView) v.findViewById(R.id.list);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        readTypeFile();
        return v;
    }

    private void readTypeFile() {
      readData = new ReadData();
      // The argument is the asset's base name; doInBackground adds ".json" to it.
      readData.execute("shiva_status_hindi");
    }

    private void addNativeAds() {

        // Put a native ad before every block of four posts
        for (int i = 0; i < postList.size(); i += 5) {
            final NativeExpressAdView adView = new NativeExpressAdView(getContext());
            adView.setAdSize(new AdSize(320, 132));
            adView.setAdUnitId(getString(R.string.small_list_native2));

            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
            postList.add(i, adView);
        }
        // The caller only gets here with a non-empty list, so index 0 always holds the ad inserted
        // first.
        Log.e("HindiFragment", "addNativeAds: " + postList.get(0));

        // The adapter receives the mixed list of posts and ad views, plus a color resource.
        eventsListRecyclerViewAdapter = new EventsListRecyclerViewAdapter(getContext(), postList, R.color.color_1);
        recyclerView.setAdapter(eventsListRecyclerViewAdapter);
        recyclerView.setNestedScrollingEnabled(false);

    }



    /**
     * Hands its result back through the postList field rather than the return value, because
     * doInBackground always returns null.
     */
    private class ReadData extends AsyncTask<String, Void, List<Post>> {

        private static final String TAG = "ReadData";

        @Override
        protected void onPreExecute () {
            super.onPreExecute();

            Log.e(TAG, "onPreExecute: " );
        }

        @Override
        protected List<Post> doInBackground(String... params) {

            Log.e(TAG, "doInBackground() called with: params = [" + params + "]");
            try {

                InputStream is = getContext().getAssets().open(params[0] + ".json");
                // Sizes the buffer from available() and fills it with a single read call.
                int size = is.available();
                byte[] buffer = new byte[size];

                is.read(buffer);
                is.close();
                String json = new String(buffer, "UTF-8");

                if (json != null) {

                    Data data = new Gson().fromJson(json,Data.class);

                    if (data != null) {
                        // The list is replaced only when the parsed data has entries. Otherwise it
                        // keeps its earlier contents, which start out empty, and no ads or adapter
                        // are added.
                        if (data.getData() != null && data.getData().size() > 0) {
                            Log.e(TAG, "startCreatingQuestions: size  " + data.getData().size());
                            postList.clear();
                            postList.addAll(data.getData());
                            Log.e(TAG, "startCreatingQuestions: question list size " + postList.size());
                        }
                    }

                }


            } catch (IOException ex) {
                // On a read failure the list is left unchanged, and onPostExecute still hides the
                // loader.
                ex.printStackTrace();

            }

            return null;
        }

        @Override
        protected void onPostExecute(List<Post> posts) {
            super.onPostExecute(posts);
            Log.e(TAG, "onPostExecute() called with: posts = [" + posts + "]" + postList.size());
            pb_loader.setVisibility(View.GONE);

            // Checks the shared list instead of the posts argument, since that argument is always
            // null.
            if (postList.size() > 0) {
                addNativeAds();
                Log.e(TAG, "onPostExecute: " + postList.size());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing false lets a running read finish, but once the task is cancelled AsyncTask skips
        // onPostExecute, so the views from the destroyed layout are not touched.
        readData.cancel(false);
    }

       @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a ShivaActivity.
        shivaActivity = (ShivaActivity) context;
    }



}
