/*
 * Casts the Fragment to this class's own HttpPostResponsable when constructed. Each request wraps
 * it in a PostRequest.HttpPostResponsable, so PostRequest's reply and URL reach the Fragment
 * unchanged.
 */
package com.daldavex.shivastatus.httprequest;

import android.support.v4.app.Fragment;

import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

/**
 * PostRequest for a Fragment: the reply reaches the Fragment that asked.
 */
public class PostRequestFragment {

    private final HttpPostResponsable responsable;

    public PostRequestFragment(Fragment fragment) {
        // A fragment that does not implement this interface fails here with a ClassCastException.
        responsable = (HttpPostResponsable) fragment;
    }

    public void sendRequest(String url, RequestParams params) {
        new PostRequest(new PostRequest.HttpPostResponsable() {
            @Override
            public void onHttpPostResponse(JSONObject jsonObject, String httpurl) {
                responsable.onHttpPostResponse(jsonObject, httpurl);
            }
        }).sendRequest(url, params);
    }

    public interface HttpPostResponsable {
        void onHttpPostResponse(JSONObject jsonObject, String httpurl);
    }
}
