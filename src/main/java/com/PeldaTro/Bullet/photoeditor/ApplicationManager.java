/*
 * Runs once when the app process starts. It fills the shared arrays in Const that describe
 * background and sticker categories, then starts one native-ad load whose ads collect in a static
 * list for other code to read.
 */
package com.PeldaTro.Bullet.photoeditor;

import android.app.Application;
import android.util.Log;

import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class ApplicationManager extends Application {
    public static int NUMBER_OF_ADS = 5;
    /**
     * Static so every screen sees the same ads; the shown code only appends, so the list grows
     * with each loaded ad and is never cleared here.
     */
    public static List<UnifiedNativeAd> mNativeAds2 = new ArrayList<>();
    AdLoader adLoader2;
    public static NativeAdsManager mNativeAdsManager;

    @Override
    public void onCreate() {
        super.onCreate();
        Const.bglist = new String[]{"Garden", "Sunset", "WildAnimal", "Waterfall", "Nature"};
        // Parallel to bglist: entry i is the count for background category i, so both arrays keep
        // the same order and length of five.
        Const.mBenzNumlist = new int[]{14, 12, 13, 5, 10};
        Const.list = new String[]{"Animals", "Horse", "Mustache", "Sun Glasses", "Men Hair", "Turbon", "Beard", "Love", " Cat & Dog", "Plants", "Smiley", "Good Night", "Good Morning", "Birds", "Flowers", "Happy Birthday", "Miss You"};
        // These drawables and the counts below line up by index with the 17 names in list, so
        // reordering one array alone mismatches categories.
        Const.mBenzstickerlist = new int[]{R.drawable.stick11, R.drawable.stick121, R.drawable.stick131, R.drawable.stick31, R.drawable.stick51, R.drawable.stick161, R.drawable.stick61, R.drawable.stick81, R.drawable.stick91, R.drawable.stick101, R.drawable.stick111, R.drawable.stick141, R.drawable.stick41, R.drawable.stick182, R.drawable.stick171, R.drawable.stick201, R.drawable.stick191};
        Const.mBenzstNumlist = new int[]{4, 22, 82, 29, 25, 83, 15, 23, 19, 88, 18, 24, 17, 77, 89, 90, 93};


        adLoader2 = new AdLoader.Builder(this, getString(R.string.nativeid))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        Log.d("MainActivity00", "add10000000: " + mNativeAds2.size());
                        mNativeAds2.add(unifiedNativeAd);

                        // Once isLoading is false, no requests are pending and the list holds
                        // every ad this load delivered.
                        if (!adLoader2.isLoading()) {
                            Log.d("loaded", "loaded1111: " + mNativeAds2.size());

                        }
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.d("MainActivity", "add1error load another.");

                        adLoader2.isLoading();
                    }

                }).build();
        adLoader2.loadAd(new AdRequest.Builder().build());
    }
}
