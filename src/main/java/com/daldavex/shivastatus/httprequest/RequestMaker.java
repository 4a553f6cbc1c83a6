package com.daldavex.shivastatus.httprequest;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.loopj.android.http.RequestParams;

/**
 * to be used to make request to server and get response
 *
 */

public class RequestMaker {

    private static final String TAG = "RequestMaker";
    /**
     * Every endpoint URL below is built from this base. Images, songs and ringtones hang off it
     * directly; gyan and more apps go through BASE_URL1. The system property
     * shivastatus.base_url, when present, replaces the default.
     */
    public static final String BASE_URL = System.getProperty("shivastatus.base_url", "http://backend.example/dp_pic_2017/script/");
    /**
     * Adds "apps/", so URL_GET_GYAN becomes BASE_URL + "apps/get_gyan.php".
     */
    public static final String BASE_URL1 = BASE_URL + "apps/";

    // this is the pagination call
    public static final String URL_GET_IMAGES = BASE_URL + "all_image_common_pagination.php";
    public static final String URL_GET_SONGS = BASE_URL + "get_shivasongs.php";
    public static final String URL_GET_RINGSONGS = BASE_URL + "get_ringtones.php";
    public static final String URL_GET_GYAN = BASE_URL1 + "get_gyan.php";
    public static final String URL_GET_MOREAPPS = BASE_URL1 + "get_moreapps.php";

    /**
     * Same request as the Context overload, but the response goes through PostRequestFragment
     * bound to a fragment rather than PostRequest on a Context.
     */
    public void doGetImages(Fragment context, String categoryname, int count) {
        Log.e(TAG, "doGetImages() called with: user = [" + categoryname + "]");

        PostRequestFragment postRequestFragment = new PostRequestFragment(context);
        RequestParams requestParams = new RequestParams();
        requestParams.put("name", categoryname);
        // The page counter is sent as a decimal string, e.g. 20 becomes "20".
        requestParams.put("count", String.valueOf(count));
        postRequestFragment.sendRequest(URL_GET_IMAGES, requestParams);
    }

    public void doGetImages(Context context, String categoryname, int count) {
        Log.e(TAG, "doGetImages() called with: user = [" + categoryname + "]");

        PostRequest postRequest = new PostRequest(context);
        RequestParams requestParams = new RequestParams();
        requestParams.put("name", categoryname);
        requestParams.put("count", String.valueOf(count));
        postRequest.sendRequest(URL_GET_IMAGES, requestParams);
    }

    public void doGetSongs(Context context) {
        PostRequest postRequest = new PostRequest(context);
        RequestParams requestParams = new RequestParams();
        // Every request here sends device_type as the fixed string "1".
        requestParams.put("device_type", "1");
        postRequest.sendRequest(URL_GET_SONGS, requestParams);
    }

    public void doGetRingSongs(Context context) {
        PostRequest postRequest = new PostRequest(context);
        RequestParams requestParams = new RequestParams();
        requestParams.put("device_type", "1");
        // Sends this app's own package id. Ringtones, gyan and more apps include it; songs does
        // not.
        requestParams.put("package_name", context.getPackageName());
        postRequest.sendRequest(URL_GET_RINGSONGS, requestParams);
    }

    public void doGetGyan(Context context) {
        PostRequest postRequest = new PostRequest(context);
        RequestParams requestParams = new RequestParams();
        requestParams.put("device_type", "1");
        requestParams.put("package_name", context.getPackageName());
        postRequest.sendRequest(URL_GET_GYAN, requestParams);
    }

    public void doGetMoreApps(Context context) {
        PostRequest postRequest = new PostRequest(context);
        RequestParams requestParams = new RequestParams();
        requestParams.put("device_type", "1");
        requestParams.put("package_name", context.getPackageName());
        postRequest.sendRequest(URL_GET_MOREAPPS, requestParams);
    }
}
