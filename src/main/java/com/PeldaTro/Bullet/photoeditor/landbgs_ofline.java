/*
 * Lays out newMovie image items with a native ad slot at every eighth position, loading each image
 * through Glide and filling each ad from a supplied list. getItemViewType, getItemCount and the
 * index arithmetic in onBindViewHolder all derive from AD_DISPLAY_FREQUENCY and must stay in step.
 * Taps on image rows reach this adapter's onClick. onClick forwards the bound image value and item
 * id to the registered OnRecyclerViewItemClickListener.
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

public class landbgs_ofline extends RecyclerView.Adapter<landbgs_ofline.ViewHolder> implements View.OnClickListener {
    OnTopReachedListener onTopReachedListener;
    OnBottomReachedListener onBottomReachedListener;
    /**
     * Items are cast to newMovie when bound, so the list must hold only newMovie objects.
     */
    private List<Object> movies;
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int POST_TYPE = 0;
    private static final int NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1;
    private static final int NATIVE_CONTENT_AD_VIEW_TYPE = 2;
    private Context context;
    private int lastItemPosition = -1;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;


    private int i = 0;

    //ads


    private List<UnifiedNativeAd> mAdItems;

    /**
     * Last ad bound, kept between binds: a slot that finds no new ad reuses it, and it stays null
     * until some ad is found.
     */
    UnifiedNativeAd nativeAd;
    /**
     * The caller's list, assigned without copying and read at bind time, so ads added to it later
     * appear on later binds.
     */
    private final List<UnifiedNativeAd> aditems;


    /**
     * Spacing of ad slots; changing it shifts the view types, the item count and the image index
     * together.
     */
    private int AD_DISPLAY_FREQUENCY = 8;


    public landbgs_ofline(Context mContext, List<Object> movies, List<UnifiedNativeAd> aditems) {

        this.context = mContext;
        this.aditems = aditems;

        this.movies = movies;

        mAdItems = new ArrayList<UnifiedNativeAd>();
    }


    @Override
    public int getItemCount() {
        // One ad slot leads each run of seven images, and one more follows a full last run, so 20
        // images give 23 positions whether or not ads are cached.
        return movies.size() + movies.size() / (AD_DISPLAY_FREQUENCY - 1) + 1;
    }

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


    /**
     * Holds the image and its progress spinner; the spinner is hidden once Glide delivers the
     * image.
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
     * Positions 0, 8, 16 and so on are ad slots and all others are images; only types 0 and 1 are
     * returned.
     */
    @Override
    public int getItemViewType(int position) {


        return (position % AD_DISPLAY_FREQUENCY == 0) ?
                NATIVE_APP_INSTALL_AD_VIEW_TYPE : POST_TYPE;


    }


    /**
     * Only image rows get this adapter as their click listener, so taps on ad rows never reach
     * onClick. Ad rows use UnifiedNativeAdViewHolder1, which onBindViewHolder casts back to reach
     * the ad view.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NATIVE_APP_INSTALL_AD_VIEW_TYPE) {
            View adLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
            return new UnifiedNativeAdViewHolder1(adLayoutView);
        } else {
            View menuItemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery, parent, false);
            ViewHolder vh = new ViewHolder(menuItemLayoutView);
            menuItemLayoutView.setOnClickListener(this);
            return vh;
        }

    }


    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {

        this.onBottomReachedListener = onBottomReachedListener;
    }

    public void setOnTopReachedListener(OnTopReachedListener onTopReachedListener) {

        this.onTopReachedListener = onTopReachedListener;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        int viewType = getItemViewType(position);
        lastItemPosition = position;
        if (viewType == NATIVE_APP_INSTALL_AD_VIEW_TYPE) {

            // mAdItems is indexed by slot number, position / 8. A slot with no cached entry takes
            // the first ad in aditems and, if the connection check passes, appends it, so cached
            // slots hold that same first ad. Binding position 0 stores it at index 0; position 8
            // then finds size 1, takes aditems.get(0) again and stores it at index 1.
            if (mAdItems.size() > position / AD_DISPLAY_FREQUENCY) {
                nativeAd = mAdItems.get(position / AD_DISPLAY_FREQUENCY);

            } else {
                if (this.aditems.size() != 0) {

                    nativeAd = this.aditems.get(0);
                    Log.d("bgnativeAd: ," + nativeAd, "bgposition: " + position / AD_DISPLAY_FREQUENCY);
                }

                if (MainActivity.InternetConnection.checkConnection(context)) {


                    if (nativeAd != null) {
                        mAdItems.add(nativeAd);
                    }
                }


            }

            // With no ad cached or supplied, the ad row is left unfilled.
            if (nativeAd != null) {
                populateNativeAdView(nativeAd, ((UnifiedNativeAdViewHolder1) viewHolder).getAdView());
            }
        } else {




            // Subtracts the ad slots up to this position, including the one at 0. Position 9 gives
            // 9 - 1 - 1 = 7. Position 22, the last of 23, gives 22 - 2 - 1 = 19, the last of 20
            // images.
            final int imagePosition = position - position / AD_DISPLAY_FREQUENCY - 1;


            Log.d("image is: " + movies.size(), "image is: " + imagePosition);



            final newMovie menuItem = (newMovie) movies.get(imagePosition);

            // The adapter's context is replaced with the image view's, which later binds then use
            // for Glide and the connection check.
            context = viewHolder.imageView.getContext();
            // Tag and id are set on every bind, before the image loads; onClick casts the tag to
            // Integer, so a click at any time passes this item's.
            viewHolder.itemView.setTag(menuItem.getImageLink());
            viewHolder.itemView.setId(menuItem.getId());
            Glide.with(context)
                    .load(menuItem.getImageLink())

                    .listener(new RequestListener<Integer, GlideDrawable>() {
                        // Returning false here and in onException lets Glide carry on with its own
                        // handling, so the drawable is still set into the view. After a failure
                        // the progress bar stays visible.
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target,
                                                       boolean isFromMemoryCache, boolean isFirstResource) {

                            viewHolder.imageView.setVisibility(View.VISIBLE);
                            viewHolder.progress.setVisibility(View.INVISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onException(Exception e, Integer model, Target<GlideDrawable> target,
                                                   boolean isFirstResource) {


                            return false;
                        }

                    })
                    .into(viewHolder.imageView);

        }
    }

    /**
     * Fills the headline, body and call-to-action text and the icon, then attaches the ad with
     * setNativeAd once the asset views are filled. A missing icon is made INVISIBLE, which keeps
     * its space in the layout.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd,
                                      UnifiedNativeAdView adView) {
        // Some assets are guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        VideoController vc = nativeAd.getVideoController();

        // The callback only defers to the default onVideoEnd.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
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
     * Picks one of the eight colours uniformly, using a new Random on each call.
     */
    public ColorDrawable getRandomDrawbleColor() {
        int idx = new Random().nextInt(vibrantLightColorList.length);
        return vibrantLightColorList[idx];
    }

    /**
     * A click with no registered listener is ignored.
     */
    @Override
    public void onClick(View v) {

        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag(), v.getId());
        }
    }

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int imageLink, int id);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
