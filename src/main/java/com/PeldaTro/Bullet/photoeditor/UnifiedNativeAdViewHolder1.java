package com.PeldaTro.Bullet.photoeditor;

import android.view.View;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Ad slot of landbgs_ofline: registers the ad layout's asset views with its UnifiedNativeAdView.
 */
public class UnifiedNativeAdViewHolder1 extends landbgs_ofline.ViewHolder {
    private final UnifiedNativeAdView adView;

    public UnifiedNativeAdViewHolder1(View view) {
        super(view);
        // Assets are registered once, when the holder is created, not on each bind.
        adView = registerAssets(view);
    }

    public UnifiedNativeAdView getAdView() {
        return adView;
    }

    /** Registers the media, headline, body, call-to-action and icon views of an ad_unified view. */
    static UnifiedNativeAdView registerAssets(View view) {
        // A layout without ad_view makes every call below throw.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) view.findViewById(R.id.ad_view);
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        return adView;
    }
}
