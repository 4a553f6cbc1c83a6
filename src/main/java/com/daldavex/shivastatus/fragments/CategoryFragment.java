/*
 * Shows a grid of category cards and opens the matching screen when one is tapped. onCreateView
 * inflates the layout and stores it in the static rView. init then wires every card to this
 * fragment's onClick and requests a native ad into that layout. onClick reads the tapped card's
 * tag: the songs and ringtones tags go to QuoteActivity at position 0, and any other tag goes to
 * ShivaActivity as its quote type.
 */
package com.daldavex.shivastatus.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.daldavex.shivastatus.QuoteActivity;
import com.daldavex.shivastatus.R;
import com.daldavex.shivastatus.ShivaActivity;

public class CategoryFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = CategoryFragment.class.getSimpleName();
    /**
     * Static so the static loadNativeAd can reach the layout; each onCreateView replaces it with
     * the newest inflated view, and onDestroyView of that view clears it.
     */
    private static View rView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView: ");
        rView = inflater.inflate(R.layout.fragment_category, container, false);
        init(rView);
        return rView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static reference only while it still points at this instance's view, so an
        // older view being destroyed does not wipe a newer one set by onCreateView.
        if (rView == getView()) {
            rView = null;
        }
    }

    /**
     * Every listed card must exist in fragment_category, because each findViewById result is used
     * without a null check; the ad request runs last, once the cards are wired.
     */
    public void init(View rView) {
        Log.e(TAG, "init: ");
        rView.findViewById(R.id.cd_shivchalisa).setOnClickListener(this);
        rView.findViewById(R.id.cd_shivstatus).setOnClickListener(this);
        rView.findViewById(R.id.cd_shivstrotam).setOnClickListener(this);
        rView.findViewById(R.id.cd_shivmrutrunjay).setOnClickListener(this);
        rView.findViewById(R.id.cd_shivabout).setOnClickListener(this);
        rView.findViewById(R.id.cd_shivnamavali).setOnClickListener(this);
        rView.findViewById(R.id.cd_shivattire).setOnClickListener(this);
        rView.findViewById(R.id.cd_shivsongs).setOnClickListener(this);
        rView.findViewById(R.id.cd_shivshravanmonth).setOnClickListener(this);
        rView.findViewById(R.id.cd_shivratri).setOnClickListener(this);
        rView.findViewById(R.id.cd_shivlinga).setOnClickListener(this);
        rView.findViewById(R.id.cd_shivringtone).setOnClickListener(this);

        loadNativeAd();
    }

    /**
     * Public and static so it can be called without a fragment instance; it targets whichever
     * layout was inflated most recently and is still held in rView.
     */
    public static void loadNativeAd() {
        Log.e(TAG, "loadNativeAd: ");
        // While no view of this fragment stands, rView is null and no ad is requested.
        if (rView != null) {
            NativeExpressAdView mAdView = (NativeExpressAdView) rView.findViewById(R.id.adView);
            AdRequest request = new AdRequest.Builder()
                    .addTestDevice("FB18CBFFA3C8CCE3A086AF57774D0CEE")
                    .build();
            mAdView.loadAd(request);
        }
    }

    @Override
    public void onClick(View v) {
        // Each card needs a tag set in its layout, because the tag is turned into text here with
        // no null check, and that text picks the target screen.
        Log.e(TAG, "onClick: "+v.getTag().toString() );
        if (v.getTag().toString().equals(getString(R.string.lbl_shivsongs)) || v.getTag().toString().equals(getString(R.string.lbl_shivringtones))) {
            Intent intent = new Intent(getActivity(), QuoteActivity.class);
            intent.putExtra("intent", v.getTag().toString());
            intent.putExtra("position", 0);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), ShivaActivity.class);
            intent.putExtra("quote_type", (String) v.getTag());
            startActivity(intent);
        }

    }
}
