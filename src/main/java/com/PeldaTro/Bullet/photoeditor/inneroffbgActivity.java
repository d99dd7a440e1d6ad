/*
 * Shows a two-column grid of built-in background drawables for one category and, when the user
 * taps one, makes it the editor background before closing. onCreate reads the category extras and
 * starts interstitial and native ad loads. When the category id is 0 it fills movies04 from the
 * drawable id table, then offlinebg_views hands that list to one of two adapters. Both adapters'
 * click listeners pass through the same interstitial gate before addBgItem. addBgItem clears the
 * app cache, writes the bitmap into Const.background_view and ColorsView.mBenzImage, and finishes.
 */
package com.PeldaTro.Bullet.photoeditor;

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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class inneroffbgActivity extends AppCompatActivity {

    /**
     * Single interstitial reused by every gated tap; a new ad is requested through loadIntAdd
     * after each one closes.
     */
    private InterstitialAd mInterstitialAd;

    private String interstiaid;

    private String TAG;

    /**
     * Comes from the "bgcatId" extra; 0, which is also the value when the extra is absent, is the
     * only value that fills the grid from FileNameStrings8.
     */
    private int mainBgId;
    private int mainstickerId;
    Button moreimgs, moreimgs1, moreimgs2;
    AppUtility appUtility;
    private TextView txtTitle;
    private LinearLayout imgBack;

    private innerbgs_ofline bg_ofline;


    private int mainonlineid;

    int mNoOfColumns;
    private newMovie menustckbg;
    private List<newMovie> movies;
    private RecyclerView m_Recycler1;
    private String mainbgOFfCatname;
    private FrameLayout adds1;
    String[] FileNameStringsnm1 = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13"};
    /**
     * Twenty drawable ids; the count matters because offlinebg_views picks its adapter by whether
     * movies04 holds exactly 20 entries.
     */
    int[] FileNameStrings8 = new int[]{R.drawable.walls71, R.drawable.walls72, R.drawable.walls73,
            R.drawable.walls74, R.drawable.walls75, R.drawable.walls76, R.drawable.walls77, R.drawable.walls78,
            R.drawable.walls79, R.drawable.walls80, R.drawable.walls91, R.drawable.walls92, R.drawable.walls93,
            R.drawable.walls94, R.drawable.walls95, R.drawable.walls96, R.drawable.walls97, R.drawable.walls98,
            R.drawable.walls99, R.drawable.walls100};
    /**
     * Stays empty unless onCreate points it at FileNameStrings8, so for any other category loadbgs
     * is skipped and movies04 stays empty.
     */
    int[] FileNameStrings = new int[]{};
    String url = "https://studio.example/webservice/get_appimages.php";
    final Context context = this;
    private newbgs_ofline bg_ofline1;


    AdView mAdView;

    private int first = 0;
    private int second = 1;
    private int third = 1;

    private boolean moreimgs1click = false, moreimgs2click = false;
    private boolean moreimgsclick = false;

    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private List<Object> mRecyclerViewItems1 = new ArrayList<>();
    private List<Object> mRecyclerViewItems2 = new ArrayList<>();


    //ads
    public static List<UnifiedNativeAd> mNativeAds2 = new ArrayList<UnifiedNativeAd>();
    /**
     * Shared by loadIntAdd and displayInterstitial, each of which replaces it with a fresh request
     * before loading.
     */
    private AdRequest adRequest;
    AdLoader adLoader2;
    private AdLoader.Builder builder;
    public static int NUMBER_OF_ADS = 3;
    public static int NUMBER_OF_ADS1 = 5;
    public static int NUMBER_OF_ADS2 = 12;
    String ADMOB_AD_UNIT_ID;
    private List<Object> movies04;

    offMainBgadapter bgadapter;
    TextView textad;
    private RecyclerView online_Recycler, online_Recycler1, online_Recycler2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window format and the no-title and fullscreen flags come before setContentView, since
        // requestWindowFeature must be called before content is added.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags
                (WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_bgphoto1);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);



        AdRequest adRequest1 = new AdRequest.Builder().build();
        movies04 = new ArrayList<>();

        Intent intent = getIntent();

        // Missing int extras default to 0.
        mainonlineid = intent.getIntExtra("bgcatonineId", 0);
        mainbgOFfCatname = intent.getStringExtra("bgcatname");
        mainBgId = intent.getIntExtra("bgcatId", 0);
        mainstickerId = intent.getIntExtra("bgId", 0);


        AdRequest adRequest = new AdRequest.Builder()



                .build();

        ADMOB_AD_UNIT_ID = getString(R.string.nativeid);
        builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);

        interstiaid = getString(R.string.interstial);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        mInterstitialAd.loadAd(adRequest1);

        loadIntAdd();


        // Native ads arrive asynchronously into mNativeAds2 and nothing here waits for them, so
        // the grid adapter can be created before any has arrived.
        loadnativeAdnew();



        m_Recycler1 = (RecyclerView)findViewById(R.id.recycler_view);

        online_Recycler = (RecyclerView)findViewById(R.id.recycler_view1);

        online_Recycler1 = (RecyclerView)findViewById(R.id.recycler_view2);
        online_Recycler2 = (RecyclerView)findViewById(R.id.recycler_view3);

        online_Recycler.setVisibility(View.INVISIBLE);
        online_Recycler1.setVisibility(View.INVISIBLE);
        online_Recycler2.setVisibility(View.INVISIBLE);

        interstiaid = getString(R.string.interstial);

        // Has to run before setText, because initComponent is what looks up txtTitle.
        initComponent();

        txtTitle.setText(mainbgOFfCatname);


        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());


        // loadbgs must run before offlinebg_views, which reads the size of movies04 to choose an
        // adapter.
        if (mainBgId == 0) {
            FileNameStrings = FileNameStrings8;
            loadbgs();
        }

        offlinebg_views();

        // Set after offlinebg_views, so this staggered two-column vertical manager replaces the
        // GridLayoutManager set there and is the one in effect.
        StaggeredGridLayoutManager mLayoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        m_Recycler1.setLayoutManager(mLayoutManager1);

        movies = new ArrayList<>();

    }

    /**
     * Creates AppUtility and wires the back bar to finish, so leaving this way sets no background.
     */
    void initComponent() {
        appUtility = new AppUtility(this);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        imgBack = (LinearLayout) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });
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
     * Builds one newMovie per id in FileNameStrings, with the list index as id and the drawable id
     * as both image values. A list already holding 20 or more entries is cleared first, so a
     * second call with the 20-id table leaves 20 entries, not 40.
     */
    private void loadbgs() {
        if (movies04.size() >= 20) {
            movies04.clear();
        }

        for (int i = 0; i < FileNameStrings.length; i++) {


            int k = FileNameStrings[i];
            int j = FileNameStrings[i];

            Log.d("contdada " + i, "k:asasas " + k);
            menustckbg = new newMovie(i, "stickers", k, j);
            movies04.add(menustckbg);


        }

    }

    /**
     * Same construction as loadbgs, but the list is cleared only at 12 or more entries; a shorter
     * list gets the new entries appended after its existing ones.
     */
    private void loadbgs1() {
        if (movies04.size() >= 12) {
            movies04.clear();
        }

        for (int i = 0; i < FileNameStrings.length; i++) {


            int k = FileNameStrings[i];
            int j = FileNameStrings[i];


            Log.d("contdada " + i, "k:asasas " + k);
            menustckbg = new newMovie(i, "stickers", k, j);
            movies04.add(movies04.size(), menustckbg);

        }

    }


    /**
     * Installs a two-column grid and an adapter over movies04, then attaches the matching click
     * listener. Either adapter receives ApplicationManager.mNativeAds2 when that is non-null,
     * otherwise this activity's static mNativeAds2.
     */
    public void offlinebg_views() {

        System.out.println("mainBgId" + mainBgId);


        Const.ownbackground = 0;
        GridLayoutManager mLayoutManager1 = new GridLayoutManager(this, 2);
        m_Recycler1.setLayoutManager(mLayoutManager1);

        // View.setBackground exists only from Jelly Bean (API 16) on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            m_Recycler1.setBackground(null);
        }

        // Exactly 20 entries selects innerbgs_ofline with initEvent, any other count selects
        // newbgs_ofline with initEvent1; FileNameStrings8 holds 20 ids, so category 0 takes the
        // first branch and an empty list takes the second.
        if (movies04.size() == 20) {





            if (ApplicationManager.mNativeAds2 != null) {

                bg_ofline = new innerbgs_ofline(context, movies04, ApplicationManager.mNativeAds2);
            } else {
                bg_ofline = new innerbgs_ofline(context, movies04, mNativeAds2);
            }

            m_Recycler1.setAdapter(bg_ofline);
            initEvent();
        } else {



            if (ApplicationManager.mNativeAds2 != null) {

                bg_ofline1 = new newbgs_ofline(context, movies04, ApplicationManager.mNativeAds2);
            } else {
                bg_ofline1 = new newbgs_ofline(context, movies04, mNativeAds2);
            }

            m_Recycler1.setAdapter(bg_ofline1);
            initEvent1();
        }


    }

    /**
     * imageLink is the value addBgItem decodes as a drawable resource, so the every-fourth gate
     * tests that resource id's value, not the tapped position. When the gate holds and an ad is
     * ready, the background is applied only in onAdClosed, which also requests the next
     * interstitial. When no ad is ready, the background is applied at once and no new load starts
     * here.
     */
    private void initEvent() {
        bg_ofline.setOnItemClickListener(new innerbgs_ofline.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int imageLink, int id) {

                if (imageLink % 4 == 0) {
                    if (mInterstitialAd.isLoaded()) {
                        displayInterstitial();
                        // Replaces any earlier listener on the interstitial, so on close only the
                        // imageLink captured by the latest gated tap is applied.
                        mInterstitialAd.setAdListener(new AdListener() {
                            public void onAdLoaded() {
                                Log.i("Ads", "onAdLoaded");


                            }

                            public void onAdFailedToLoad(int errorCode) {
                                Log.i("Ads", "onAdFailedToLoad");
                            }

                            public void onAdOpened() {
                                Log.i("Ads", "onAdOpened");
                            }

                            public void onAdLeftApplication() {
                                Log.i("Ads", "onAdLeftApplication");
                            }

                            public void onAdClosed() {
                                Log.i("Ads not loaded", "Ads not loaded");

                                addBgItem(imageLink);
                                loadIntAdd();
                            }
                        });
                    } else {
                        Log.i("Ads not loaded", "Ads not loaded");
                        addBgItem(imageLink);
                    }

                } else {
                    addBgItem(imageLink);
                }


            }
        });
    }

    private void initEvent1() {
        bg_ofline1.setOnItemClickListener(new newbgs_ofline.OnRecyclerViewItemClickListener() {


            @Override
            public void onItemClick(View view, final int imageLink, int id) {
                // Same ad gating as initEvent, attached to the newbgs_ofline adapter used when the
                // list does not hold exactly 20 entries.
                if (imageLink % 4 == 0) {
                    if (mInterstitialAd.isLoaded()) {
                        displayInterstitial();
                        mInterstitialAd.setAdListener(new AdListener() {
                            public void onAdLoaded() {
                                Log.i("Ads", "onAdLoaded");


                            }

                            public void onAdFailedToLoad(int errorCode) {
                                Log.i("Ads", "onAdFailedToLoad");
                            }

                            public void onAdOpened() {
                                Log.i("Ads", "onAdOpened");
                            }

                            public void onAdLeftApplication() {
                                Log.i("Ads", "onAdLeftApplication");
                            }

                            public void onAdClosed() {
                                Log.i("Ads not loaded", "Ads not loaded");

                                addBgItem(imageLink);
                                loadIntAdd();
                            }
                        });
                    } else {
                        Log.i("Ads not loaded", "Ads not loaded");
                        addBgItem(imageLink);
                    }

                } else {
                    addBgItem(imageLink);
                }


            }
        });
    }


    /**
     * The cache directory is emptied in both branches. When Const.frameval is 1 the activity just
     * finishes and Const.background_view keeps its old value.
     */
    private void addBgItem(int imageLink) {

        deleteCache(context);

        if (Const.frameval == 1) {


            finish();

        } else {
            // createBitmap with an identity Matrix over the full width and height yields a bitmap
            // of the same size, which replaces the decoded one.
            Const.background_view = BitmapFactory.decodeResource(getResources(), imageLink);
            float screenDensity = getResources().getDisplayMetrics().density;
            Matrix matrix = new Matrix();
            Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(),
                    Const.background_view.getHeight(), matrix, true);
            Const.nav = 0;
            Const.bglock = 1;
            ColorsView.mBenzImage.setImageBitmap(Const.background_view);
            ColorsView.colorclick = false;


            finish();
        }
    }


    /**
     * Any exception during deletion is discarded, so the background step that follows still runs.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }


    /**
     * Deletes depth-first, removing children before their parent. The first child that fails stops
     * the walk and returns false, leaving the rest in place. A directory is itself deleted last,
     * so deleteCache removes the cache directory too; a null or nonexistent path returns false.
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
     * Scales so the longer side equals maxSize while keeping the aspect ratio. For 1000x500 and
     * maxSize 400, bitmapRatio is 2.0, width becomes 400 and height 400 / 2.0 = 200. A square
     * image takes the else branch and comes out maxSize by maxSize.
     */
    public Bitmap getResizedBitmap(Bitmap bitmap, int maxSize) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }

        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }


    private void loadIntAdd() {

        adRequest = new AdRequest.Builder()

                .build();
        mInterstitialAd.loadAd(adRequest);


        Log.d("appp load", "loading 1");
    }

    /**
     * Shows the ad if one is ready; otherwise starts a load only when none is already in progress,
     * so repeated calls do not stack requests.
     */
    public void displayInterstitial() {


        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {

            adRequest = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }
    }


    /**
     * The runtime treats both calls as hints, so memory is not guaranteed to be freed.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }



    /**
     * Makes one load request. Each ad received is appended to the static mNativeAds2, so ads
     * accumulate across instances of this activity. A failure is only logged and is not retried.
     */
    private void loadnativeAdnew() {


        adLoader2 = new AdLoader.Builder(this, getString(R.string.nativeid))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        Log.d("MainActivity00", "add10000000: " + mNativeAds2.size());
                        mNativeAds2.add(unifiedNativeAd);
                        if (adLoader2.isLoading()) {
                            // The AdLoader is still loading ads.
                            // Expect more adLoaded or onAdFailedToLoad callbacks.
                        } else {

                            Log.d("loaded", "loaded1111: " + mNativeAds2.size());

                        }
                    }
                })

                .withAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        Log.d("MainActivity", "add1error load another.");


                        if (adLoader2.isLoading()) {
                            // The AdLoader is still loading ads.
                            // Expect more adLoaded or onAdFailedToLoad callbacks.
                        }
                    }
                })
                .build();

        adLoader2.loadAd(new AdRequest.Builder().build());



    }

    /**
     * Divides the screen width in dp by 100 and truncates. A 1080-pixel width at density 3.0 is
     * 360dp, which gives 3 columns; a width under 100dp gives 0.
     */
    public static class Utility {

        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            int noOfColumns = (int) (dpWidth / 100);
            return noOfColumns;
        }

    }

    public static class InternetConnection {
        /**
         * Returns true only when there is an active network whose type is Wi-Fi or mobile. Any
         * other type, or no active network, gives false.
         */
        public static boolean checkConnection(Context context) {
            final ConnectivityManager connMgr = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);

            final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();

            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }
    }


}
