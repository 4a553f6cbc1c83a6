/*
 * Shows a media list in a RecyclerView, mixing native ad views at fixed positions with Images
 * entries whose row look depends on the type string given at construction. For each entry row,
 * onBindViewHolder sets the name, tints the progress spinner, then takes one of three branches. A
 * YouTube video row opens the video by intent and fetches its thumbnail through Glide. A ringtone
 * row hands play taps to QuoteActivity. An animation row gets download and share buttons that call
 * QuoteActivity.downloadGif. Ad rows reuse the same move-the-ad-view logic on each binding.
 */
package com.daldavex.shivastatus.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.NativeExpressAdView;
import com.daldavex.shivastatus.QuoteActivity;
import com.daldavex.shivastatus.R;
import com.daldavex.shivastatus.models.Images;
import com.daldavex.shivastatus.views.CustomTextView;

import java.util.List;

public class VideoListRecyclerViewAdapter extends
        RecyclerView.Adapter<VideoListRecyclerViewAdapter.ViewHolder> {

    private static final int VIEW_TYPE_NORMAL = 0;

    private static final int VIEW_TYPE_NATIVE_AD = 1;
    /**
     * Positions 0, 4, 8 and so on must hold NativeExpressAdView objects and all others Images,
     * since the casts in onBindViewHolder follow that index pattern.
     */
    private final List<Object> mValues;
    private final static String TAG = "VideoListRecyclerViewAd";
    private Context context;
    /**
     * Compared case-insensitively with string resources on each bind. It is not changed after
     * construction, so every entry row in one adapter takes the same branch; this is why views
     * shown or hidden inside a branch are never reset.
     */
    private String type;

    public VideoListRecyclerViewAdapter(Context context, List<Object> items, String type) {
        mValues = items;
        this.context = context;
        this.type = type;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public CustomTextView txt_username;
        public AppCompatImageView iv_thumbnail, iv_play, btn_download, btn_share;
        public ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            txt_username = (CustomTextView) view.findViewById(R.id.txt_vidusername);
            iv_thumbnail = (AppCompatImageView) view.findViewById(R.id.iv_thumbnail);
            iv_play = (AppCompatImageView) view.findViewById(R.id.iv_play);
            btn_download = (AppCompatImageView) view.findViewById(R.id.btnDownoad);
            btn_share = (AppCompatImageView) view.findViewById(R.id.btnShare);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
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
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_videolist, parent, false);
                return new ViewHolder(view);
        }


    }


    @Override
    public int getItemViewType(int position) {
        // Every fourth item is a native ad
        return (position % 4 == 0) ? VIEW_TYPE_NATIVE_AD : VIEW_TYPE_NORMAL;
    }

    /**
     * Ad rows only use itemView, whose root must be a LinearLayout for the cast in
     * onBindViewHolder; the lookups run by the base constructor are not used for them.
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
                // LinearLayout container.
                if (adView.getParent() != null) {
                    ((LinearLayout) adView.getParent()).removeView(adView);
                }

                // Insert the AdView into the container.
                adCardView.addView(adView);
                break;
            default:
                // Listeners are replaced on each bind, so they capture this entry and position
                // rather than those of whatever the recycled holder showed before.
                final Images videoData = (Images) mValues.get(position);
                Log.e(TAG, "onBindViewHolder: " + videoData);
                holder.txt_username.setText(videoData.getName());

                // The tint goes on the spinner's indeterminate drawable, using the colorPrimary
                // resource resolved through ContextCompat.
                holder.progressBar.getIndeterminateDrawable().setColorFilter(
                        ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

                // If type matches none of the three labels, only the name and spinner tint are set
                // for the row.
                if (type.equalsIgnoreCase(context.getString(R.string.lbl_shivsongs)) ||
                        type.equalsIgnoreCase(context.getString(R.string.lbl_shivgyan))) {

                    holder.iv_play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=" + videoData.getScreenshot())));
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(context, "either youtube app not installed or disable", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });


                    // The thumbnail is the 0.jpg still for the same id on img.youtube.com. Both
                    // callbacks hide the spinner and show the play button whether or not the image
                    // loaded. Returning false leaves Glide to put the result or error into the
                    // image view itself.
                    Glide.with(context)
                            .load("http://img.youtube.com/vi/" + videoData.getScreenshot() + "/0" + ".jpg")
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.iv_play.setVisibility(View.VISIBLE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.iv_play.setVisibility(View.VISIBLE);
                                    return false;
                                }
                            })
                            .into(holder.iv_thumbnail);
                } else if (type.equalsIgnoreCase(context.getString(R.string.lbl_shivringtones))) {
                    // The cast assumes the context is a QuoteActivity. The raw adapter position,
                    // which counts ad rows, is passed on unchanged.
                    holder.iv_play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((QuoteActivity) context).onItemClick(position);
                        }
                    });
                    // No image is fetched for ringtones, so the spinner is hidden at once and the
                    // app logo is shown at 70 percent opacity under the play button.
                    holder.progressBar.setVisibility(View.GONE);
                    holder.iv_play.setVisibility(View.VISIBLE);
                    holder.iv_thumbnail.setVisibility(View.VISIBLE);
                    holder.iv_thumbnail.setAlpha(0.7f);
                    holder.iv_thumbnail.setImageResource(R.drawable.logo);
                } else if (type.equalsIgnoreCase(context.getString(R.string.lbl_lordshivaanim))) {
                    // Animation rows have no play action. Download and share both call downloadGif
                    // with this position, using mode 0 or 1, and do nothing when the context is
                    // not a QuoteActivity.
                    holder.iv_play.setVisibility(View.GONE);
                    holder.btn_share.setVisibility(View.VISIBLE);
                    holder.btn_download.setVisibility(View.VISIBLE);
                    holder.btn_download.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (context instanceof QuoteActivity) {
                                /*
                                 * download .GIF
                                 * 0 for download
                                 * 1 for share
                                 */
                                ((QuoteActivity) context).downloadGif(position, 0);
                            }
                        }
                    });

                    holder.btn_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (context instanceof QuoteActivity) {
                                ((QuoteActivity) context).downloadGif(position, 1);
                            }
                        }
                    });

                    // The thumbnail is stretched to full width and to the height of the dp250
                    // dimension, with FIT_XY ignoring the image's aspect ratio.
                    holder.iv_thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            context.getResources().getDimensionPixelOffset(R.dimen.dp250));
                    holder.iv_thumbnail.setLayoutParams(layoutParams);
                    // Here getScreenshot is loaded directly as the image source, and either
                    // callback only hides the spinner, leaving the play button hidden.
                    Glide.with(context)
                            .load(videoData.getScreenshot())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    holder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    holder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(holder.iv_thumbnail);
                }

        }

    }

    @Override
    public int getItemCount() {
        // Includes ad entries, so the count matches the positions that getItemViewType tests.
        return mValues.size();
    }
}
