/*
 * Shows a two-column staggered grid of bundled sticker drawables, picked by a category id from the
 * launching Intent, and passes the tapped sticker to ColorsView through static fields on Const.
 * onCreate sets up a full-screen window, starts loading an interstitial ad, reads the extras and
 * hides three secondary grids. It then calls offlinebg_views, which picks the drawable array and
 * has initEvent3 attach the click handler. A tapped value divisible by 4 may first show the loaded
 * interstitial; every path ends in addBgItem, which decodes the drawable, sets Const flags, clears
 * the cache directory, opens ColorsView and finishes this screen.
 */
package com.PeldaTro.Bullet.photoeditor;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class offStActivity extends AppCompatActivity {
    private RecyclerView m_Recycler1;
    private RecyclerView online_Recycler, online_Recycler1, online_Recycler2;
    /**
     * Ten labels passed as the second argument to every adapter, while each drawable array below
     * holds six ids.
     */
    String[] FileNameStringsnm1 = {"1","2","3","4","5","6","7","8","9","10"};
    /**
     * Each array holds the six sticker drawables of one category; offlinebg_views pairs it with
     * one entry of mBenzNumlist.
     */
    int[] FileNameStrings2 = {R.drawable.stick11, R.drawable.stick12, R.drawable.stick13, R.drawable.stick14, R.drawable.stick15, R.drawable.stick16};
    int[] FileNameStrings4 = {R.drawable.stick31, R.drawable.stick32, R.drawable.stick33, R.drawable.stick34, R.drawable.stick35, R.drawable.stick36};
    int[] FileNameStrings5 = {R.drawable.stick41, R.drawable.stick42, R.drawable.stick43, R.drawable.stick44, R.drawable.stick45, R.drawable.stick46};
    int[] FileNameStrings6 = {R.drawable.stick51, R.drawable.stick52, R.drawable.stick53, R.drawable.stick54, R.drawable.stick55, R.drawable.stick56};
    int[] FileNameStrings7 = {R.drawable.stick61, R.drawable.stick62, R.drawable.stick63, R.drawable.stick64, R.drawable.stick65, R.drawable.stick66};
    int[] FileNameStrings9 = {R.drawable.stick81, R.drawable.stick82, R.drawable.stick83, R.drawable.stick84, R.drawable.stick85, R.drawable.stick86};
    int[] FileNameStrings10 = {R.drawable.stick91, R.drawable.stick92, R.drawable.stick93, R.drawable.stick94, R.drawable.stick95, R.drawable.stick96};
    int[] FileNameStrings11 = {R.drawable.stick101, R.drawable.stick102, R.drawable.stick103, R.drawable.stick104, R.drawable.stick105, R.drawable.stick106};
    int[] FileNameStrings12 = {R.drawable.stick111, R.drawable.stick112, R.drawable.stick113, R.drawable.stick114, R.drawable.stick115, R.drawable.stick116};
    int[] FileNameStrings15 = {R.drawable.stick141, R.drawable.stick142, R.drawable.stick143, R.drawable.stick144, R.drawable.stick145, R.drawable.stick146};
    int[] FileNameStrings19 = {R.drawable.stick181, R.drawable.stick182, R.drawable.stick183, R.drawable.stick184, R.drawable.stick185, R.drawable.stick186};
    int[] FileNameStrings20 = {R.drawable.stick191, R.drawable.stick192, R.drawable.stick193, R.drawable.stick194, R.drawable.stick195, R.drawable.stick196};
    int[] FileNameStrings13 = {R.drawable.stick121, R.drawable.stick122, R.drawable.stick123, R.drawable.stick124, R.drawable.stick125, R.drawable.stick126};
    int[] FileNameStrings14 = {R.drawable.stick131, R.drawable.stick132, R.drawable.stick133, R.drawable.stick134, R.drawable.stick135, R.drawable.stick136};
    int[] FileNameStrings18 = {R.drawable.stick171, R.drawable.stick172, R.drawable.stick173, R.drawable.stick174, R.drawable.stick175, R.drawable.stick176};
    int[] FileNameStrings21 = {R.drawable.stick201, R.drawable.stick202, R.drawable.stick203, R.drawable.stick204, R.drawable.stick205, R.drawable.stick206};
    int[] FileNameStrings17 = {R.drawable.stick161, R.drawable.stick162, R.drawable.stick163, R.drawable.stick164, R.drawable.stick165, R.drawable.stick166};
    String url = "https://photoapp.example/webservice/get_appimages.php";
    private String mainbgOFfCatname;
    int mNoOfColumns;
    private int mainBgId, mainCategoryId, mainstickerCatId, mainstickerId, mainonlineid;
    private Bitmap mBenzDag_fr;
    TextView titleView;
    offMainBgadapter bgadapter;
    AppUtility appUtility;
    private LinearLayout imgBack;
    private TextView txtTitle;
    /**
     * Category ids matched by position in offlinebg_views; the array chosen for a position does
     * not follow array-name order, for example index 1 (id 22) selects FileNameStrings13.
     */
    int[] mBenzNumlist = {4,22,82,29,25,83,15,23,19,88,18,24,17,77,89,90,93};
    final Context context = this;
    public static int NUMBER_OF_ADS = 3;
    public static int NUMBER_OF_ADS1 = 6;
    public static int NUMBER_OF_ADS2 = 12;
    /**
     * Static, so it is shared by every instance and is overwritten each time onCreate runs.
     */
    public static String ADMOB_AD_UNIT_ID;
    private InterstitialAd mInterstitialAd;
    private AdLoader.Builder builder;
    private String interstiaid;
    private FrameLayout adds1;
    private AdRequest adRequest;
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private List<Object> mRecyclerViewItems1 = new ArrayList<>();
    private List<Object> mRecyclerViewItems2 = new ArrayList<>();
    private List<newMovie> movies, movies1, movies2;
    private int first = 0, second = 1, third = 1;
    private Handler handler;
    String mainbgOFfCatId;
    private boolean moreimgsclick = false, moreimgs1click = false, moreimgs2click = false;
    private String TAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Window features have to be requested before setContentView, so this call must stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_stphoto1);

        adRequest = new AdRequest.Builder().build();
        ADMOB_AD_UNIT_ID = getString(R.string.nativeid);
        builder = new AdLoader.Builder(offStActivity.this, ADMOB_AD_UNIT_ID);

        interstiaid =getString(R.string.interstial);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        // loadIntAdd right after this builds a new request and calls loadAd on the same ad object
        // a second time.
        mInterstitialAd.loadAd(adRequest);
        loadIntAdd();

        new AdRequest.Builder().build();

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // Handler
        handler = new Handler();
        // Both mainCategoryId and mainonlineid read "stcatonineId", and both mainstickerCatId and
        // mainBgId read "bgcatId"; only mainCategoryId chooses the grid, and its default of 0
        // matches no id in mBenzNumlist.
        mainCategoryId = getIntent().getIntExtra("stcatonineId", 0);
        mainstickerCatId = getIntent().getIntExtra("bgcatId", 0);
        mainbgOFfCatname = getIntent().getStringExtra("categoryname");
        mainBgId = getIntent().getIntExtra("bgcatId", 0);
        mainstickerId = getIntent().getIntExtra("bgId", 0);
        mainonlineid = getIntent().getIntExtra("stcatonineId", 0);
        m_Recycler1 = (RecyclerView) findViewById(R.id.recycler_view);
        online_Recycler = (RecyclerView) findViewById(R.id.recycler_view1);
        online_Recycler1 = (RecyclerView) findViewById(R.id.recycler_view2);
        online_Recycler2 = (RecyclerView) findViewById(R.id.recycler_view3);
        // INVISIBLE hides these grids but still reserves their layout space, unlike GONE.
        online_Recycler.setVisibility(View.INVISIBLE);
        online_Recycler1.setVisibility(View.INVISIBLE);
        online_Recycler2.setVisibility(View.INVISIBLE);
        // Has to run before the next line, because it is what assigns txtTitle.
        initComponent();
        txtTitle.setText(mainbgOFfCatname);
        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());
        // offlinebg_views installs a new two-column manager on the same grid, replacing this one.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        m_Recycler1.setLayoutManager(staggeredGridLayoutManager);

        movies = new ArrayList<>();
        movies1 = new ArrayList<>();
        movies2 = new ArrayList<>();
        offlinebg_views();
    }

    /**
     * Creates the AppUtility helper, finds the title and back views, and makes the back button
     * reset the shared online flag before closing the screen.
     */
    void initComponent() {
        appUtility = new AppUtility(this);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        imgBack = (LinearLayout) findViewById(R.id.imgBack);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Resets the static flag to 0 so the next screen does not see the online state
                // left from this one.
                Const.onlineimg = 0;
                finish();
            }
        });
    }

    /**
     * Picks the sticker array for mainCategoryId by comparing it with each entry of mBenzNumlist
     * in order, binds the adapter to the grid and then attaches the click handler. Only ids found
     * in mBenzNumlist assign bgadapter, and initEvent3 calls a method on it, so the Intent has to
     * carry one of those 17 ids. Example: id 83 matches index 5 and shows FileNameStrings17.
     */
    public void offlinebg_views() {
        System.out.println("mainBgId"+mainBgId);
        if (mainCategoryId == mBenzNumlist[0]) {
             bgadapter = new offMainBgadapter(context,FileNameStrings2, FileNameStringsnm1);
        } else if (mainCategoryId == mBenzNumlist[1]) {
            bgadapter = new offMainBgadapter(context,FileNameStrings13, FileNameStringsnm1);
        } else if (mainCategoryId == mBenzNumlist[2]) {
            bgadapter = new offMainBgadapter(context,FileNameStrings14, FileNameStringsnm1);
        } else if (mainCategoryId == mBenzNumlist[3]) {
            bgadapter = new offMainBgadapter(context,FileNameStrings4, FileNameStringsnm1);
        } else if (mainCategoryId == mBenzNumlist[4]) {
            bgadapter = new offMainBgadapter(context,FileNameStrings6, FileNameStringsnm1);
        } else if (mainCategoryId == mBenzNumlist[5]) {
            bgadapter = new offMainBgadapter(context,FileNameStrings17, FileNameStringsnm1);
        } else if (mainCategoryId == mBenzNumlist[6]) {
            bgadapter = new offMainBgadapter(context,FileNameStrings7, FileNameStringsnm1);
        } else if (mainCategoryId == mBenzNumlist[7]) {
            bgadapter = new offMainBgadapter(context,FileNameStrings9, FileNameStringsnm1);
        } else if (mainCategoryId == mBenzNumlist[8]) {
            bgadapter = new offMainBgadapter(context,FileNameStrings10, FileNameStringsnm1);
        } else if (mainCategoryId == mBenzNumlist[9]) {
            bgadapter = new offMainBgadapter(context,FileNameStrings11, FileNameStringsnm1);
        } else if (mainCategoryId == mBenzNumlist[10]) {
            bgadapter = new offMainBgadapter(context,FileNameStrings12, FileNameStringsnm1);
        } else if (mainCategoryId == mBenzNumlist[11]) {
            bgadapter = new offMainBgadapter(context,FileNameStrings15, FileNameStringsnm1);
        } else if (mainCategoryId == mBenzNumlist[12]) {
            bgadapter = new offMainBgadapter(context,FileNameStrings5, FileNameStringsnm1);
        } else if (mainCategoryId == mBenzNumlist[13]) {
            bgadapter = new offMainBgadapter(context,FileNameStrings19, FileNameStringsnm1);
        }else if (mainCategoryId == mBenzNumlist[14]) {
            bgadapter = new offMainBgadapter(context,FileNameStrings18, FileNameStringsnm1);
        }else if (mainCategoryId == mBenzNumlist[15]) {
            bgadapter = new offMainBgadapter(context,FileNameStrings21, FileNameStringsnm1);
        }else if (mainCategoryId == mBenzNumlist[16]) {
            bgadapter = new offMainBgadapter(context,FileNameStrings20, FileNameStringsnm1);
        }

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        m_Recycler1.setLayoutManager(staggeredGridLayoutManager);
        m_Recycler1.setAdapter(bgadapter);
        // setBackground exists only from API 16 (Jelly Bean), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            m_Recycler1.setBackground(null);
        }
        initEvent3();
    }

    public List<Object> getRecyclerViewItems() {
        return mRecyclerViewItems;
    }

    public List<Object> getRecyclerViewItems1() {
        return mRecyclerViewItems1;
    }

    public List<Object> getRecyclerViewItems2() {
        return mRecyclerViewItems2;
    }

    /**
     * Routes every tap to addBgItem with the value the adapter reports. When that value is
     * divisible by 4 and an interstitial is loaded, navigation waits for the ad to close;
     * otherwise it happens at once.
     */
    private void initEvent3() {
        bgadapter.setOnItemClickListener(new offMainBgadapter.OnRecyclerViewItemClickListener() {
            @Override public void onItemClick(View v, int imageLink) {
                // Example: a value of 8 gives 8 % 4 == 0 and takes the ad path, while 9 goes
                // straight to addBgItem.
                if (imageLink % 4 == 0) {
                    if (mInterstitialAd.isLoaded()) {
                        displayInterstitial();
                        // The listener is attached right after show(), and only its onAdClosed
                        // callback moves on, so the sticker opens once the user dismisses the ad.
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override public void onAdLoaded() {
                                Log.i("Ads", "onAdLoaded");
                            }

                            @Override public void onAdFailedToLoad(int errorCode) {

                                Log.i("Ads", "onAdFailedToLoad");
                            }

                            @Override public void onAdOpened() {
                                Log.i("Ads", "onAdOpened");
                            }

                            @Override public void onAdLeftApplication() {
                                Log.i("Ads", "onAdLeftApplication");
                            }

                            @Override public void onAdClosed() {
                                Log.i("Ads not loaded", "Ads not loaded");
                                // After navigating, a fresh ad load starts for the next divisible
                                // tap.
                                addBgItem(imageLink);
                                loadIntAdd();
                            }
                        });
                    } else {
                        // A divisible value with no ad ready still navigates, so a tap never gets
                        // stuck waiting for an ad.
                        Log.i("Ads not loaded", "Ads not loaded");
                        addBgItem(imageLink);
                    }
                } else {
                    Log.i("Ads not loaded", "Ads not loaded");
                    addBgItem(imageLink);
                }
            }
        });
    }

    /**
     * Empties the cache directory, decodes the drawable into the static Const.stickerbmp and sets
     * the static Const flags before ColorsView starts. The value is used as a drawable resource id
     * here, so the adapter has to pass resource ids.
     */
    private void addBgItem(int imageLink) {
        deleteCache(context);
        Const.stickerbmp = BitmapFactory.decodeResource(getResources(), imageLink);
        final float density = getResources().getDisplayMetrics().density;

        Matrix m = new Matrix();
        Const.nav = 0;
        Const.bglock = 1;
        Const.stickval = 1;
        Const.sti = 0;
        Intent i = new Intent(getApplication(), ColorsView.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Custom zoom animations through ActivityOptions need API 16; older devices start the
            // activity without them.
            startActivity(i, ActivityOptions.makeCustomAnimation(context, R.anim.zoom_in, R.anim.zoom_out).toBundle());
        } else {
            startActivity(i);
        }
        // Finishing removes this screen from the back stack, so leaving ColorsView does not return
        // here.
        finish();
    }

    /**
     * Any exception from the recursive delete is caught and ignored, so clearing the cache never
     * stops navigation.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {}
    }

    /**
     * Deletes depth first: the contents of each directory go before the directory itself, and the
     * first failed delete stops the walk and returns false. Example: for cache/{a.txt, sub/b.txt}
     * it deletes b.txt, then sub, then a.txt, then cache. A null path, or one that is neither a
     * file nor a directory, returns false.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Scale the image to fit a square of the given size, keeping its aspect ratio
     *
     * @param mBitmap image to scale
     * @return scaled bitmap image
     */
    public Bitmap getResizedBitmap(Bitmap mBitmap, int dimension) {
        // Keeps aspect ratio inside a dimension by dimension square. Example: 400x200 with dimension
        // 100 gives ratio 2, so 100x50; 200x400 gives ratio 0.5, so 50x100. A square image becomes
        // exactly dimension by dimension.
        float ratio = (float) mBitmap.getWidth() / mBitmap.getHeight();
        int newWidth = dimension;
        int newHeight = dimension;
        if (ratio > 1.0F) {
            // The (int) cast drops fractions: 300x200 with dimension 100 gives ratio 1.5, so
            // height is 66, not 66.67.
            newHeight = (int) (dimension / ratio);
        } else {
            newWidth = (int) (dimension * ratio);
        }
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(mBitmap, newWidth, newHeight, true);
        return resizedBitmap;
    }

    /**
     * display the interestial ad
     */
    public void displayInterstitial() {
        // Shows the ad only when it is fully loaded. When it is neither loaded nor loading, this
        // starts a new load instead, so the ad cannot appear until a later call. A call made while
        // it is still loading does nothing.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            Log.d("Addshow", "Add Showed");
            mInterstitialAd.show();
        } else if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Builds a new AdRequest, stores it in the shared adRequest field and starts loading the
     * interstitial again. It is used after an ad closes so that one is ready for the next
     * divisible tap.
     */
    private void loadIntAdd() {
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        Log.d("appp load", "loading 1");
    }

    public static class Utility {
        /**
         * Converts the screen width to dp and gives one column per full 100 dp. Example: 1080 px
         * at density 3 is 360 dp, which gives 3 columns; the cast drops the leftover 60 dp.
         */
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            int scalingFactor = 100; // The smaller it is the more columns you get
            return (int) (dpWidth / scalingFactor);
        }
    }

    public static class InternetConnection {
        /**
         * Returns true only when the active network is Wi-Fi or mobile data, and false when there
         * is no active network or it is of another type.
         */
        public static boolean checkConnection(Context context) {
            final ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            if (activeNetwork != null) {
                // connected to the internet
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    // connected to wifi
                    return true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // connected to the mobile provider's data plan
                    return true;
                }
            } else {
                // not connected to the internet
                return false;
            }
            // Reached when a network is active but is neither Wi-Fi nor mobile, for example
            // Ethernet.
            return false;
        }
    }
}
