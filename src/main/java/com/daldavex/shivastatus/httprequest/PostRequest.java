package com.daldavex.shivastatus.httprequest;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * Posts a form and hands the JSON reply, with the URL it was sent to, to the Context that asked.
 * A failed request hands on the error reply, or null when there is none.
 */
public class PostRequest {

    private final HttpPostResponsable responsable;

    public PostRequest(Context context) {
        this((HttpPostResponsable) context);
    }

    PostRequest(HttpPostResponsable responsable) {
        this.responsable = responsable;
    }

    public void sendRequest(final String url, RequestParams params) {
        new AsyncHttpClient().post(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                responsable.onHttpPostResponse(response, url);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                responsable.onHttpPostResponse(errorResponse, url);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                responsable.onHttpPostResponse(null, url);
            }
        });
    }

    public interface HttpPostResponsable {
        void onHttpPostResponse(JSONObject jsonObject, String httpurl);
    }
}
