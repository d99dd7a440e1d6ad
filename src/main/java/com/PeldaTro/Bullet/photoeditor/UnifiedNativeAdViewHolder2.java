package com.PeldaTro.Bullet.photoeditor;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Ad slot of innerbgs_ofline: registers the ad layout's asset views with its UnifiedNativeAdView.
 */
public class UnifiedNativeAdViewHolder2 extends innerbgs_ofline.ViewHolder {
    private final UnifiedNativeAdView adView;

    public UnifiedNativeAdViewHolder2(View view) {
        super(view);
        // Same registration as the landbgs_ofline slot, so both use the ad_unified layout ids.
        adView = UnifiedNativeAdViewHolder1.registerAssets(view);
    }

    public UnifiedNativeAdView getAdView() {
        return adView;
    }
}
