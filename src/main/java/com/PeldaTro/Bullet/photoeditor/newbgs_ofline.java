/*
 * RecyclerView adapter that puts native-ad rows between background image rows: position 0 and
 * every ninth position after it hold an ad, and every other position shows a bundled drawable
 * loaded through Glide. Image positions map back to indexes in the caller's list by subtracting
 * the ad rows before them. Ad rows take the first entry of the caller's ad list and cache it in
 * mAdItems for reuse by slot index. Taps on image rows go through this adapter's onClick, which
 * passes the row's image link and item id to the registered listener.
 */
package com.PeldaTro.Bullet.photoeditor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class newbgs_ofline extends RecyclerView.Adapter<newbgs_ofline.ViewHolder> implements
        View.OnClickListener {

    private int lastItemPosition = -1;
    private Context context;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    OnTopReachedListener onTopReachedListener;
    OnBottomReachedListener onBottomReachedListener;
    /**
     * This field is never read in this adapter.
     */
    private int i=0;

    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1;
    private static final int NATIVE_CONTENT_AD_VIEW_TYPE = 2;


    UnifiedNativeAd nativeAd;
    /**
     * Per-adapter cache of ads, looked up by slot index (position / 9) and appended in the order
     * slots are first bound.
     */
    private List<UnifiedNativeAd> mAdItems;
    private List<Object> movies;
    /**
     * Ad rows fall on multiples of 9, which leaves 8 image rows between them.
     */
    private int AD_DISPLAY_FREQUENCY = 9;
    /**
     * Held by reference, not copied, so ads the caller appends later are visible on the next bind.
     */
    private final List<UnifiedNativeAd> aditems;
    private static final int POST_TYPE = 0;

    /**
     * The eight colors getRandomDrawbleColor picks from.
     */
    private ColorDrawable[] vibrantLightColorList = {new ColorDrawable(Color.parseColor("#9ACCCD")), new ColorDrawable(Color.parseColor("#8FD8A0")), new ColorDrawable(Color.parseColor("#CBD890")), new ColorDrawable(Color.parseColor("#DACC8F")), new ColorDrawable(Color.parseColor("#D9A790")), new ColorDrawable(Color.parseColor("#D18FD9")), new ColorDrawable(Color.parseColor("#FF6772")), new ColorDrawable(Color.parseColor("#DDFB5C"))};


    public newbgs_ofline(Context context, List<Object> moviesList, List<UnifiedNativeAd> ads) {
        this.context = context;
        this.aditems = ads;
        this.movies = moviesList;
        // The cache starts empty for each adapter instance.
        mAdItems=new ArrayList<>();
    }


    /**
     * With 20 items the count is 20 + 20/8 + 1 = 23: ads at 0, 9 and 18 and images at the other 20
     * positions. With 0 items a single ad row remains.
     */
    @Override
    public int getItemCount() {
        // One ad slot leads each run of eight items, and one more follows a full last run. Cached
        // ads do not change the count.
        return movies.size() + movies.size() / (AD_DISPLAY_FREQUENCY - 1) + 1;
    }



    @Override
    public int getItemViewType(int position) {
        // Every AD_DISPLAY_FREQUENCY-th position, starting at 0, holds an ad
        return position % AD_DISPLAY_FREQUENCY == 0 ? NATIVE_APP_INSTALL_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public newbgs_ofline.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;

        // Ad rows use ad_unified and get no click listener; only image rows route taps to this
        // adapter's onClick.
        if (viewType == NATIVE_APP_INSTALL_AD_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
            viewHolder = new UnifiedNativeAdViewHolder3(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery, parent, false);
            viewHolder = new ViewHolder(view);
            view.setOnClickListener(this);
        }
        return viewHolder;


    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){

        this.onBottomReachedListener = onBottomReachedListener;
    }

    public void setOnTopReachedListener(OnTopReachedListener onTopReachedListener){

        this.onTopReachedListener = onTopReachedListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        int viewType = getItemViewType(position);


        lastItemPosition = position;
        if (viewType == NATIVE_APP_INSTALL_AD_VIEW_TYPE){


            // For example, position 18 is slot 2 and reuses a cached ad only if the cache already
            // holds more than two.
            if (mAdItems.size() > position / AD_DISPLAY_FREQUENCY) {
                nativeAd = mAdItems.get(position / AD_DISPLAY_FREQUENCY);
            } else {
                // When the shared list is empty, nativeAd keeps whatever an earlier bind left in
                // this field, possibly null, and in that case the row is left unpopulated.
                if (aditems.size() != 0) {

                    nativeAd = aditems.get(0);
                    Log.d("bgnativeAd: ," + nativeAd, "bgposition: " + position / AD_DISPLAY_FREQUENCY);
                }
                // The ad is cached only when MainActivity.InternetConnection.checkConnection
                // passes; offline binds show it without caching, so the slot asks again next time.
                if (MainActivity.InternetConnection.checkConnection(context)) {
                    if (nativeAd != null) {
                        mAdItems.add(nativeAd);
                    }
                }
            }
            if (nativeAd != null) {
                // The cast holds because onCreateViewHolder builds this holder type for the ad
                // view type.
                populateNativeAdView(nativeAd, ((UnifiedNativeAdViewHolder3) viewHolder).getAdView());
            }

        }else {
            // Map the adapter position to the item index, skipping the ad slots before it
            int k = position - (position / AD_DISPLAY_FREQUENCY) - 1;
            Log.d("image is: " + movies.size(), "image is: " + k);
            // Assumes every entry in the list is a newMovie; for example, position 10 gives k = 10
            // - 1 - 1 = 8.
            final newMovie stickerCatMovie = (newMovie) movies.get(k);

            context = viewHolder.imageView.getContext();
            // The tag and id are set on every bind, before the image loads, so a click always
            // reports this item, even on a recycled view.
            viewHolder.itemView.setTag(stickerCatMovie.getImageLink());
            viewHolder.itemView.setId(stickerCatMovie.getId());
            // Loads by resource id; on success the image is shown and the progress bar hidden,
            // while on failure false leaves Glide's default handling and the progress bar stays
            // visible.
            Glide.with(context).load(stickerCatMovie.getImageLink()).listener(new RequestListener<Integer, GlideDrawable>() {
                public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                    viewHolder.progress.setVisibility(View.INVISIBLE);
                    return false;
                }

                public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                    return false;
                }
            }).into(viewHolder.imageView);


        }
    }

    /**
     * The ad layout must register headline, body, call-to-action and icon views on adView for
     * these casts; setNativeAd comes last so the ad is tied to fully filled views.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {



        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();
        // The video-end callback does nothing beyond its default.
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {

                super.onVideoEnd();
            }
        });
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);

        } else {

            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);

    }

    /**
     * Uses a new Random on each call and picks any of the eight colors with equal chance.
     */
    public  ColorDrawable getRandomDrawbleColor() {
        int idx = new Random().nextInt(vibrantLightColorList.length);
        return vibrantLightColorList[idx];
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is unboxed to int, which relies on onBindViewHolder having set it from the
            // item's image link.
            mOnItemClickListener.onItemClick(v, (int) v.getTag(),v.getId());

        }
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Holds the item_sticker image and its progress bar for one image row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;


        ProgressBar progress;


        public ViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.item_sticker);
            progress = (ProgressBar) v.findViewById(R.id.progress);

        }
    }

    /**
     * Receives the tapped row's image link and the item id set on its view.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, int imageLink,int id);
    }


}
