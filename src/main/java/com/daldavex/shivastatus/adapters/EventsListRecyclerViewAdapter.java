/*
 * Feeds a RecyclerView with a mixed list in which native ad views sit at fixed positions between
 * text posts. getItemViewType picks the row kind from the position alone, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder then does one of two things: it moves the stored
 * ad view into the row's container, or it shows the post's question text with copy and share
 * buttons. The adapter keeps the caller's list reference, so the list contents must already follow
 * the position pattern the adapter expects.
 */
package com.daldavex.shivastatus.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.NativeExpressAdView;
import com.daldavex.shivastatus.R;
import com.daldavex.shivastatus.models.Post;
import com.daldavex.shivastatus.utility.ShareUtility;
import com.daldavex.shivastatus.views.CustomTextView;

import java.util.List;

public class EventsListRecyclerViewAdapter extends RecyclerView.Adapter<EventsListRecyclerViewAdapter.ViewHolder> {

    private static final int VIEW_TYPE_NORMAL = 0;

    private static final int VIEW_TYPE_NATIVE_AD = 1;
    /**
     * Holds both ad views and posts. Row kind is chosen by index, so positions 0, 5, 10 and so on
     * must hold NativeExpressAdView objects and every other index a Post, or the casts in
     * onBindViewHolder throw ClassCastException.
     */
    private final List<Object> mValues;
    private final static String TAG = "EventsListRecyclerViewA";
    private Context context;

    /**
     * Looked up once in the constructor and reused by every copy button the adapter binds.
     */
    private ClipboardManager clipboardManager;

    public EventsListRecyclerViewAdapter(Context context, List<Object> items, int color_id) {
        mValues = items;
        this.context = context;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public RelativeLayout rlmain;
        public CustomTextView txt_quote;
        public ImageButton ibtn_copy, ibtn_share;

        public ViewHolder(View itemView) {
            super(itemView);
            rlmain = (RelativeLayout) itemView.findViewById(R.id.rlmain);
            txt_quote = (CustomTextView) itemView.findViewById(R.id.txtquote);
            ibtn_copy = (ImageButton) itemView.findViewById(R.id.ibtncopy);
            ibtn_share = (ImageButton) itemView.findViewById(R.id.ibtnshare);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
        }

        public String toString() {
            return super.toString();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view;
        switch (viewType) {
            case VIEW_TYPE_NATIVE_AD:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_smallnativead, parent, false);
                return new NativeAdExpressViewHolder(view);

            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_quote, parent, false);
                return new ViewHolder(view);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Every fifth item is a native ad
        return (position % 5 == 0) ? VIEW_TYPE_NATIVE_AD : VIEW_TYPE_NORMAL;
    }

    /**
     * Reuses the base constructor, so the quote-row lookups also run against the ad layout. Ad
     * rows only use itemView, whose root must be a LinearLayout for the cast in onBindViewHolder.
     */
    public class NativeAdExpressViewHolder extends ViewHolder {
        public View itemView;

        public NativeAdExpressViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int viewtype = getItemViewType(position);
        switch (viewtype) {
            case VIEW_TYPE_NATIVE_AD:
                NativeAdExpressViewHolder nativeAdExpressViewHolder = (NativeAdExpressViewHolder) holder;
                NativeExpressAdView adView = (NativeExpressAdView) mValues.get(position);
                LinearLayout adCardView = (LinearLayout) nativeAdExpressViewHolder.itemView;

                // The AdViewHolder recycled by the RecyclerView may be a different
                // instance than the AdView previously inserted.
                adCardView.removeAllViews();

                // A view can have only one parent, so the ad is detached from the row that last
                // showed it before being added here. The cast assumes that earlier parent was a
                // LinearLayout ad container.
                if (adView.getParent() != null) {
                    ((LinearLayout) adView.getParent()).removeView(adView);
                }

                // Insert the AdView into the container.
                adCardView.addView(adView);
                break;
            default:
                // Each binding sets new listeners that capture this row's Post, so a recycled
                // holder never copies or shares the text of the item it showed before.
                final Post eventData = (Post) mValues.get(position);
                Log.e(TAG, "onBindViewHolder: " + eventData);
                holder.txt_quote.setText(eventData.getQuestion());


                holder.ibtn_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e(TAG, "onClick: Copy clicked ");
                        ClipData clip = ClipData.newPlainText("Copied", eventData.getQuestion());
                        clipboardManager.setPrimaryClip(clip);
                        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
                    }
                });


                holder.ibtn_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e(TAG, "onClick: Shared clicked");
                        // The question is padded with a newline on each side before being handed
                        // to the share helper.
                        new ShareUtility().shareApplication(context, "\n" + eventData.getQuestion() + "\n");
                    }
                });

        }

    }

    @Override
    public int getItemCount() {
        // Counts ad and post entries together, matching the raw positions that getItemViewType
        // tests.
        return mValues.size();
    }
}
