package com.PeldaTro.Bullet.photoeditor;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class innerframes_ofline extends RecyclerView.Adapter<innerframes_ofline.ViewHolder> implements View.OnClickListener{
    OnBottomReachedListener onBottomReachedListener;
    OnTopReachedListener onTopReachedListener;
    private Context context;
    private List<Object> movies;
    private int lastItemPosition = -1;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private static final int POST_TYPE = 0;
    private int i=0;
    private int AD_DISPLAY_FREQUENCY=8;
    private List<UnifiedNativeAd> mAdItems;
    private final List<UnifiedNativeAd> aditems;

    UnifiedNativeAd nativeAd;
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1;
    private static final int NATIVE_CONTENT_AD_VIEW_TYPE = 2;

    public innerframes_ofline(Context context, List<Object> movies, List<UnifiedNativeAd> aditems){
        this.context = context;
        this.aditems = aditems;
        this.movies = movies;
        mAdItems=new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // One ad row leads each run of seven movies, and one more follows a full last run, so 20
        // movies give 23 rows whether or not ads have been recorded.
        return movies.size() + movies.size() / (AD_DISPLAY_FREQUENCY - 1) + 1;
    }
    @Override
    public int getItemViewType(int position) {
       
        // Every position that is a multiple of AD_DISPLAY_FREQUENCY, starting at 0, is an ad row.
        // This rule must stay in step with the index arithmetic in onBindViewHolder.
        return position%AD_DISPLAY_FREQUENCY==0?NATIVE_APP_INSTALL_AD_VIEW_TYPE:MENU_ITEM_VIEW_TYPE;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Here create different view holder, depending on the number passed to the method
        // we get as int. 0 is default, and 1 is the advertisement.
        ViewHolder viewHolder=null;
        View adLayoutView=null;

        // Any other view type falls through to the gallery row.
        switch (viewType) {
            case NATIVE_APP_INSTALL_AD_VIEW_TYPE:
                adLayoutView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.ad_unified, viewGroup, false);
                viewHolder = new UnifiedNativeAdViewHolder1(adLayoutView);
                break;

            case MENU_ITEM_VIEW_TYPE:
            default:
                View v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.gallery1, viewGroup, false);

                viewHolder = new ViewHolder(v);
                // Only gallery rows report clicks through this adapter. Ad rows are left to the ad
                // view.
                v.setOnClickListener(this);
                break;

        }
        return viewHolder;
    }
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){

        this.onBottomReachedListener = onBottomReachedListener;
    }
    public void setOnTopReachedListener(OnTopReachedListener onTopReachedListener){

        this.onTopReachedListener = onTopReachedListener;
    }
    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        lastItemPosition = position;
        switch (viewType) {
            case NATIVE_APP_INSTALL_AD_VIEW_TYPE:
                // Ad slots are numbered by position / AD_DISPLAY_FREQUENCY. Slot 0 is position 0
                // and slot 1 is position 8. A slot that already has an ad in mAdItems reuses that
                // same ad on every rebind.
                if (mAdItems.size() > position / AD_DISPLAY_FREQUENCY) {
                    nativeAd = mAdItems.get(position / AD_DISPLAY_FREQUENCY);
                } else {
                    // When the slot has no ad yet, the first supplied ad is used. If aditems is
                    // empty, nativeAd keeps whatever ad was bound last, which may still be null.
                    if (aditems.size() != 0) {
                        nativeAd = aditems.get(0);
                    }
                    // An ad is recorded in mAdItems only while a connection is reported.
                    if(MainActivity.InternetConnection.checkConnection(context) &&
                            nativeAd!=null) {
                        mAdItems.add(nativeAd);
                    }
                }
                // No ad is shown when no ad was ever available. The ad row then keeps its
                // inflated, unfilled content.
                if(nativeAd!=null) {

                    // The cast holds because onCreateViewHolder builds a
                    // UnifiedNativeAdViewHolder1 for every ad view type.
                    populateNativeAdView(nativeAd, ((UnifiedNativeAdViewHolder1) viewHolder).getAdView());
                }
                break;
            case MENU_ITEM_VIEW_TYPE:
            default:
                // Maps an adapter position to an index in movies by subtracting the ad slots at or
                // before it. Position 0 and every multiple of 8 are ads, so with a frequency of 8,
                // position 1 maps to 0, position 7 to 6 and position 9 to 9 - 1 - 1 = 7.
                int actualPosition=position-(position/AD_DISPLAY_FREQUENCY)-1;
                Log.d("image is: "+movies.size(),"image is: "+actualPosition);

            newMovie menuItem = (newMovie) movies.get(actualPosition);

            // The context is taken from the bound view and replaces the one passed to the
            // constructor for later calls.
            context = viewHolder.imageView.getContext();
            // The tag and id are set on every bind, before the image loads, so a click always
            // reports this row's item.
            viewHolder.itemView.setTag(menuItem.getImageLink());
            viewHolder.itemView.setId(menuItem.getId());
            Glide.with(context).load(menuItem.getImageLink()).listener(new RequestListener<Integer, GlideDrawable>() {
                @Override
                public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                    viewHolder.progress.setVisibility(View.INVISIBLE);
                    // Returning false lets Glide go on to set the drawable into the target itself.
                    return false;
                }

                @Override
                public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                    return false;
                }


            }).into(viewHolder.imageView);

                break;

        }

    }

    private void populateNativeAdView(UnifiedNativeAd nativeAd,
                                      UnifiedNativeAdView adView) {
        // Some assets are guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        NativeAd.Image icon = nativeAd.getIcon();

        // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
        // VideoController will call methods on this object when events occur in the video
        // lifecycle.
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

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }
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
     * Picks one of the eight preset colours with equal chance on each call.
     */
    public ColorDrawable getRandomDrawbleColor(){
        Random rnd = new Random();
        int idx = rnd.nextInt(vibrantLightColorList.length);
        return vibrantLightColorList[idx];
    }

    @Override
    public void onClick(View v) {
        if(mOnItemClickListener != null){

            // The tag is cast to Integer; it holds the image link set when the row was bound.
            mOnItemClickListener.onItemClick(v,(Integer)(v.getTag()),v.getId());
        }

    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v , int imageLink, int id);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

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
     * This holder extends ViewHolder, so its constructor also looks up item_sticker and progress
     * in the ad layout. It then registers each asset view with the UnifiedNativeAdView.
     */
    private class UnifiedNativeAdViewHolder1 extends ViewHolder {

        private  UnifiedNativeAdView adView;
        public UnifiedNativeAdView  getAdView() {
            return adView;
        }

        public UnifiedNativeAdViewHolder1(View view) {
            super(view);
            // The ad layout must contain a view with id ad_view. Otherwise the following calls
            // have nothing to register on.
            adView = (UnifiedNativeAdView)view.findViewById(R.id.ad_view);
            // The MediaView will display a video asset if one is present in the ad, and the
            // first image asset otherwise.
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
        }
    }

}
