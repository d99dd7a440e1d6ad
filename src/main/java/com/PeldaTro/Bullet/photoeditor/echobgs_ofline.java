/*
 * Feeds a RecyclerView with a grid of images from a list of newMovie objects, with a native ad
 * slot at every eighth position starting at position zero. getItemViewType picks the slot kind
 * from the position alone, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * maps each non-ad position back to a list index and loads that item's image with Glide. Ads come
 * from the list passed to the constructor and are cached per slot in mAdItems the first time a
 * slot binds while online. Taps on image cells go to the adapter's own onClick, which forwards the
 * cell's tag and id to the listener set through setOnItemClickListener.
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

public class echobgs_ofline extends RecyclerView.Adapter<echobgs_ofline.ViewHolder> implements View.OnClickListener {
    private static final int NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1;
    private static final int NATIVE_CONTENT_AD_VIEW_TYPE = 2;
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    /**
     * Ads supplied by the caller; binding only ever reads its first element.
     */
    private final List<UnifiedNativeAd> aditems;
    /**
     * Carries over between binds: when no ad is cached for a slot and aditems is empty, the ad
     * from the previous bind is shown again, and while this is still null the ad view is left
     * unfilled.
     */
    UnifiedNativeAd nativeAd;
    OnBottomReachedListener onBottomReachedListener;
    OnTopReachedListener onTopReachedListener;
    private static final int POST_TYPE = 0;
    private Context context;
    private int lastItemPosition = -1;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private List<Object> movies;
    /**
     * Per-slot cache indexed by position / 8 and filled by appending, so index k belongs to slot k
     * only when slots are first bound in order, for example position 0 before position 8.
     */
    private List<UnifiedNativeAd> mAdItems;

    private int index = 0;
    /**
     * Spacing of ad slots: positions 0, 8, 16 and so on are ads.
     */
    private int AD_DISPLAY_FREQUENCY = 8;
    /**
     * The eight light colors that getRandomDrawbleColor picks from.
     */
    private ColorDrawable[] vibrantLightColorList = {
            new ColorDrawable(Color.parseColor("#9ACCCD")),
            new ColorDrawable(Color.parseColor("#8FD8A0")),
            new ColorDrawable(Color.parseColor("#CBD890")),
            new ColorDrawable(Color.parseColor("#DACC8F")),
            new ColorDrawable(Color.parseColor("#D9A790")),
            new ColorDrawable(Color.parseColor("#D18FD9")),
            new ColorDrawable(Color.parseColor("#FF6772")),
            new ColorDrawable(Color.parseColor("#DDFB5C"))
    };

    public echobgs_ofline(Context context, List<Object> mRecyclerViewItems, List<UnifiedNativeAd> uads) {
        this.context = context;
        this.aditems = uads;
        this.movies = mRecyclerViewItems;
        mAdItems = new ArrayList<>();

    }

    @Override
    public int getItemCount() {

        // One ad slot leads each run of seven items, and one more follows a full last run. The
        // ads collected while binding do not change the count.
        return movies.size() + movies.size() / (AD_DISPLAY_FREQUENCY - 1) + 1;


    }

    @Override
    public int getItemViewType(int position) {

        // Only the remainder decides; for example position 16 is an ad and position 17 an image.
        return position % AD_DISPLAY_FREQUENCY == 0 ? NATIVE_APP_INSTALL_AD_VIEW_TYPE
                : POST_TYPE;


    }

    @Override
    public echobgs_ofline.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v;
        // Ad cells get no click listener, so only image cells reach onClick.
        if (viewType == NATIVE_APP_INSTALL_AD_VIEW_TYPE) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
            return new echoUnifiedNativeAdViewHolder(v);


        }
        // Inflate the gallery item layout
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery, parent, false);



        final ViewHolder viewHolder = new ViewHolder(v);
        // The adapter itself handles clicks for every image cell; the item listener is looked up
        // at click time, so it can be set after the cells exist.
        v.setOnClickListener(this);

        return viewHolder;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {

        this.onBottomReachedListener = onBottomReachedListener;
    }
    public void setOnTopReachedListener(OnTopReachedListener onTopReachedListener) {

        this.onTopReachedListener = onTopReachedListener;
    }

    @Override
    public void onBindViewHolder(final echobgs_ofline.ViewHolder viewHolder, final int position) {

        int viewType = getItemViewType(position);
        lastItemPosition = position;
        if (viewType == NATIVE_APP_INSTALL_AD_VIEW_TYPE) {

            // Reuses the ad cached for this slot so a rebound cell shows the same ad; position 16
            // reads slot 2.
            if (mAdItems.size() > position / AD_DISPLAY_FREQUENCY) {
                nativeAd = mAdItems.get(position / AD_DISPLAY_FREQUENCY);

            } else {
                if (aditems.size() != 0) {
                    nativeAd = aditems.get(0);
                    Log.d("bgnativeAd: ," + nativeAd, "bgposition: " + position / AD_DISPLAY_FREQUENCY);
                }
                // Caching happens only when the connectivity check passes, so while offline the
                // slot is refilled from aditems on every bind.
                if (MainActivity.InternetConnection.checkConnection(context)) {

                    if (nativeAd != null) {
                        mAdItems.add(nativeAd);
                    }
                }

            }
            if (nativeAd != null) {
                populateNativeAdView(nativeAd, ((echoUnifiedNativeAdViewHolder) viewHolder).getAdView());
            }

        } else {
            // Removes the ad slots at and before this position: position 9 gives 9 - 1 - 1 = 7,
            // the eighth image, and position 1 gives 0.
            int newPosition = position - (position / AD_DISPLAY_FREQUENCY) - 1;

            Log.d("image is: " + movies.size(), "image is: " + (newPosition));
            final newMovie menuItem = (newMovie) movies.get(newPosition);

            // The context field is replaced with the cell's context, which the Glide call below
            // and later connectivity checks use.
            context = viewHolder.imageView.getContext();
            // The tag and id are set on every bind, before the image loads, so a click always
            // sends this item's tag and id, even on a recycled view.
            viewHolder.itemView.setTag(menuItem.getImageLink());
            viewHolder.itemView.setId(menuItem.getId());

            // The listener's model type is Integer, matching the integer image value passed to
            // load.
            Glide.with(context)
                    .load(menuItem.getImageLink())
                    .listener(new RequestListener<Integer, GlideDrawable>() {
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache,
                                                       boolean isFirstResource) {
                            // The image is shown and the progress bar hidden only on success; on
                            // failure the progress bar stays visible.
                            viewHolder.imageView.setVisibility(View.VISIBLE);
                            viewHolder.progress.setVisibility(View.INVISIBLE);

                            // Returning false lets Glide still place the image into the target.
                            return false;
                        }

                        @Override
                        public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Returning false leaves error handling to Glide's default behaviour.
                            return false;
                        }


                    })

                    .into(viewHolder.imageView);


        }


    }

    /**
     * Fills the headline, body, call-to-action and icon views of the ad layout from the ad's
     * assets, and binds the ad to the view with setNativeAd only after all assets are set.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Select the views to populate

        TextView headline = (TextView) adView.getHeadlineView();
        TextView body = (TextView) adView.getBodyView();
        Button cta = (Button) adView.getCallToActionView();

        // Populate each asset view with the data from the NativeAd.
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        cta.setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();


        // Check for video assets.
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        if (icon == null) {
            // INVISIBLE keeps the icon's space in the layout rather than collapsing it.
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Holder for image cells; the views are looked up once here so each bind does not search the
     * layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        ProgressBar progress;

        public ViewHolder(View itemView) {

            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_sticker);
            progress = (ProgressBar) itemView.findViewById(R.id.progress);

        }

    }

    /**
     * Creates a new Random on each call and returns one of the eight shared drawables.
     */
    public ColorDrawable getRandomDrawbleColor() {
        int idx = new Random().nextInt(vibrantLightColorList.length);
        return vibrantLightColorList[idx];
    }

    @Override
    public void onClick(View v) {
        // onClick casts the view tag to Integer; the tag is set from getImageLink(). The
        // listener receives the tag as the image link and the view id as the id.
        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag(), v.getId());
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives the tapped view, its tag as an int, and its view id.
     */
    public static interface OnRecyclerViewItemClickListener {
        public void onItemClick(View view, int imageLink, int id);
    }


}
