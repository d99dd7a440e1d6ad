/*
 * Shows a grid of category tiles with a native ad slot at every sixth position, so one list mixes
 * two holder types. getItemViewType picks the slot type from the position, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder maps a tile position back to an index in
 * mRecyclerViewItems, or fills an ad slot from a cache kept per slot. Each tile holder also builds
 * and loads an interstitial into the adapter's shared mInterstitialAd field. A tap copies
 * Const.old_bitmap into Const.bmp_view and opens offStActivity with the tile's id, name and genre
 * only when that bitmap is set.
 */
package com.PeldaTro.Bullet.photoeditor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class catAdapter02 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;
    private String banner,interstiaid;

    UnifiedNativeAd nativeAd;
    /**
     * Elements are cast to newMovie when bound or tapped, so every entry must be one.
     */
    private final List<Object> mRecyclerViewItems;
    /**
     * Only the first element is read, and it fills any ad slot not yet in the cache.
     */
    private final List<UnifiedNativeAd> aditems;

    private static final int NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1;
    private static final int AD_TYPE = 1;
    private static final int POST_TYPE = 0;
    /**
     * With 6, positions 0, 6, 12 and so on are ad slots, and the five positions between them are
     * tiles.
     */
    private static final int AD_DISPLAY_FREQUENCY = 6;

    /**
     * Cache of ads indexed by slot number i / 6; it starts empty and grows only by appending.
     */
    private List<UnifiedNativeAd> mAdItems;

    public catAdapter02(Context context,final List<Object> recyclerViewItems,final List<UnifiedNativeAd> aditems) {
        this.context = context;
        this.mRecyclerViewItems = recyclerViewItems;
        this.aditems = aditems;
        mAdItems = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // One ad slot leads each run of five tiles, and one more follows a full last run. For
        // example, 10 items give a count of 13, and positions 0, 6 and 12 of those are ad slots.
        return mRecyclerViewItems.size() + mRecyclerViewItems.size() / (AD_DISPLAY_FREQUENCY - 1) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives 0 % 6 == 0, so the list opens with an ad slot.
        return (position % AD_DISPLAY_FREQUENCY == 0) ? AD_TYPE : POST_TYPE;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        if (viewType == AD_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
            viewHolder = new UnifiedNativeAdViewsticker(view);
        } else {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stickcatagaries, parent, false);
            viewHolder = new MenuItemViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Shows the interstitial when it is ready; otherwise it starts a new load if none is running,
     * so a later call can show it.
     */
    public void displayInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            Log.d("Addshow", "Add Showed");
            mInterstitialAd.show();
        } else {
            if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }
        }
    }
    /**
     * Requests a load without first checking whether one is already in progress.
     */
    private void loadIntAdd() {
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        Log.d("appp load", "loading 1");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int viewType = getItemViewType(i);

        if (viewType == AD_TYPE) {
            // The slot number is i / 6, so position 12 is slot 2 and is served from the cache once
            // three ads are stored.
            if (mAdItems.size() > i / AD_DISPLAY_FREQUENCY) {
                nativeAd = mAdItems.get(i / AD_DISPLAY_FREQUENCY);
                Log.d("nativeAd: ," + nativeAd, "position: " + i / AD_DISPLAY_FREQUENCY);
            } else {
                // nativeAd is a field, so when aditems is empty it keeps the ad from the previous
                // bind.
                if (aditems.size() != 0) {
                    nativeAd = aditems.get(0);
                }
                // The ad is cached only while a connection is present; offline it is still shown,
                // but the slot is looked up again on its next bind.
                if (MainActivity.InternetConnection.checkConnection(context)) {
                    if (nativeAd != null) {
                        if (mAdItems != null)
                            mAdItems.add(nativeAd);
                    }
                }
            }

            // With no ad available, the slot keeps its inflated layout unfilled.
            if (nativeAd != null) {
                populateNativeAdView(nativeAd, ((UnifiedNativeAdViewsticker) viewHolder).getAdView());
            }
        } else {
            // Subtracts the ad slots above position i: i / 6 for those at 6, 12 and so on, plus
            // one for position 0. Position 7 gives 7 - 1 - 1 = 5, the sixth item.
            final int newPos = (i - (i / AD_DISPLAY_FREQUENCY) - 1);
            Log.d("image is: " + mRecyclerViewItems.size(), "image is: " + newPos);

            final newMovie menuItem= (newMovie) mRecyclerViewItems.get(newPos);
            final MenuItemViewHolder menuItemHolder=(MenuItemViewHolder) viewHolder;
            // Replaces the adapter's context with the view's context, which later holders and tap
            // handlers then use.
            context = menuItemHolder.imageView.getContext();
            // Picasso shows loadimg while loading and on failure, and onSuccess runs only when the
            // real image has loaded.
            Picasso.with(context).load(menuItem.getImageLink())
                    .placeholder(R.drawable.loadimg)
                    .error(R.drawable.loadimg)
                    .into(menuItemHolder.imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            menuItemHolder.imageView.setVisibility(View.VISIBLE);
                            // The tag is set only after a successful load, so it is absent while
                            // the placeholder or error image is shown.
                            menuItemHolder.itemView.setTag(menuItem.getImageLink());
                            // The view id becomes the item's id, and like the tag it is set only
                            // on success.
                            menuItemHolder.itemView.setId(menuItem.getId());

                        }

                        @Override
                        public void onError() {
                        }
                    });

        }
    }
    /**
     * Eight fixed drawables; getRandomDrawbleColor returns these shared instances rather than new
     * ones.
     */
    private ColorDrawable[] vibrantLightColorList = {
            new ColorDrawable(Color.parseColor("#9ACCCD")),
            new ColorDrawable(Color.parseColor("#8FD8A0")),
            new ColorDrawable(Color.parseColor("#CBD890")),
            new ColorDrawable(Color.parseColor("#DACC8F")),
            new ColorDrawable(Color.parseColor("#D9A790")),
            new ColorDrawable(Color.parseColor("#D18FD9")),
            new ColorDrawable(Color.parseColor("#FF6772")),
            new ColorDrawable(Color.parseColor("#DDFB5C"))};

    /**
     * nextInt(8) gives 0 to 7, so each of the eight colours is equally likely.
     */
    public ColorDrawable getRandomDrawbleColor() {
        Random rn = new Random();
        int randomNumber = rn.nextInt(vibrantLightColorList.length);
        return vibrantLightColorList[randomNumber];
    }

    /**
     * Fills the registered headline, body and call-to-action views with text, then sets the icon,
     * and binds the ad to the view last.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd,
                                      UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // INVISIBLE hides the icon but keeps its space, so the layout does not shift between ads
        // with and without one.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Comes after the asset views are filled, so the ad is bound to a populated view.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Holds one UnifiedNativeAdView and registers its asset views once, when the holder is
     * created.
     */
    private class UnifiedNativeAdViewsticker extends RecyclerView.ViewHolder {
        private UnifiedNativeAdView adView;

        public UnifiedNativeAdView getAdView() {
            return adView;
        }

        public UnifiedNativeAdViewsticker(View view) {

            super(view);
            adView = (UnifiedNativeAdView) view.findViewById(R.id.ad_view);

            // The MediaView will display a video asset if one is present in the ad, and the
            // first image asset otherwise.
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

            // Register the view used for each individual asset.

            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            // populateNativeAdView casts these views: headline and body to TextView,
            // call-to-action to Button and icon to ImageView, so ad_unified must use those widget
            // types.
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));

        }
    }

    /**
     * Holds one tile's image and name, and both respond to taps.
     */
    public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView movieName, movieGenre;
        /**
         * Fades the image from full to half opacity on a tap.
         */
        private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.5F);

        MenuItemViewHolder(View itemView) {
            super(itemView);
            movieName = (TextView) itemView.findViewById(R.id.moviename);
            imageView = (ImageView) itemView.findViewById(R.id.image);

            // Each new holder creates a fresh interstitial and loads it, replacing
            // mInterstitialAd; it reads the adapter's context field, so that field must be set
            // before any holder is created.
            adRequest = new AdRequest.Builder().build();

            interstiaid = context.getString(R.string.interstial);
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
            mInterstitialAd.setAdUnitId(interstiaid);
            mInterstitialAd.loadAd(adRequest);
            movieName.setOnClickListener(this);
            imageView.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            // Uses the same mapping as onBindViewHolder: position 13 gives 13 - 2 - 1 = 10.
            int pos = getAdapterPosition();
            int oldpos = pos - (pos / AD_DISPLAY_FREQUENCY) - 1;
            final newMovie menuItem = (newMovie) mRecyclerViewItems.get(oldpos);
            Log.d("index: " + oldpos, "position: " + pos);
            imageView.startAnimation(buttonClick);
            Const.bmp_view = Const.old_bitmap;
            // Only a non-null Const.old_bitmap lets the tap open offStActivity; otherwise nothing
            // happens beyond the animation.
            if (Const.bmp_view != null) {
                Log.i("Ads not loaded", "Ads not loaded");
                Intent intent = new Intent(context, offStActivity.class);
                // CLEAR_TOP removes any activities above an existing offStActivity instance in the
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Three extras carry the id, name and genre under these keys for offStActivity to
                // read.
                intent.putExtra("categoryId", menuItem.getId());
                intent.putExtra("categoryname", menuItem.getname());
                intent.putExtra("stcatonineId", menuItem.getMovieGenre());
                context.startActivity(intent);
            }
        }

    }
}
