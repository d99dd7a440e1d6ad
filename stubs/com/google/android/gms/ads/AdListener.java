// Stand-in for Google Mobile Ads (play-services-ads is not served here): there is no ad server,
// so no ad is ever loaded and no listener is called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
