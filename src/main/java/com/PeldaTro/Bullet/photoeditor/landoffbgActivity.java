/*
 * Shows twenty bundled background drawables in a grid and applies the one the user taps as the
 * landscape editor's background. onCreate reads the category extras and starts an interstitial
 * load. It also starts a native-ad load into the static mNativeAds2 list and builds movies04. Only
 * when the "bgcatId" extra is 0 does it bind a landbgs_ofline adapter, given movies04 and the ad
 * list, and attach the click listener. A tap reaches addBgItem, which clears the cache directory,
 * decodes the drawable into Const.background_view, sets it on landView.mBenzImage and finishes.
 * Taps whose link is divisible by 4 may show the interstitial first and apply the background only
 * when it closes.
 */
package com.PeldaTro.Bullet.photoeditor;

import android.content.Context;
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

public class landoffbgActivity extends AppCompatActivity {
    String ADMOB_AD_UNIT_ID;
    private landbgs_ofline bg_ofline;
    offMainBgadapter bgadapter;
    int mNoOfColumns;
    private Bitmap mBenzDag_fr;
    private RecyclerView m_Recycler1;
    private int mainstickerCatId;
    private int mainCategoryId;
    private String mainbgOFfCatname;
    private List<newMovie> movies;
    private newMovie menustckbg;
    private int mainonlineid;
    private int mainBgId;
    AppUtility appUtility;
    private LinearLayout imgBack;
    private TextView txtTitle;
    Button moreimgs,moreimgs1,moreimgs2;
    private int mainstickerId;
    private String TAG;
    public static int NUMBER_OF_ADS = 3;
    public static int NUMBER_OF_ADS1 = 5;
    public static int NUMBER_OF_ADS2 = 12;
    AdView mAdView;
    private AdRequest adRequest;
    private InterstitialAd mInterstitialAd;
    private String interstiaid;
    String url= "https://studio.example/webservice/get_appimages.php";
    final Context context = this;
    private FrameLayout adds1;
    private RecyclerView online_Recycler;
    private RecyclerView online_Recycler1,online_Recycler2;
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private List<Object> mRecyclerViewItems1 = new ArrayList<>();

    AdLoader adLoader2;
    private List<Object> mRecyclerViewItems2 = new ArrayList<>();

    private AdLoader.Builder builder;

    /**
     * Static, so ads loaded by one instance of this activity stay here for later instances;
     * loadnativeAdnew appends to it and nothing in this class clears it.
     */
    public static List<UnifiedNativeAd> mNativeAds2 = new ArrayList<>();


    private int first = 0;
    private int second = 1;
    private int third = 1;
    private boolean moreimgs1click = false;
    private boolean moreimgs2click = false;
    private boolean moreimgsclick = false;
    int[] FileNamevalue ={ 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
    String[] FileNameStringsnm1 ={ "1", "2", "3", "4", "5", "6", "7", "8", "9","10","11", "12", "13" };
    private List<Object> movies04;
    /**
     * The twenty drawables that loadbgs turns into grid items, in this order.
     */
    int[] FileNameStrings2 = {R.drawable.walls101,R.drawable.walls102,R.drawable.walls103,R.drawable.walls104,
            R.drawable.walls105,R.drawable.walls106,R.drawable.walls107,R.drawable.walls108,R.drawable.walls109,
            R.drawable.walls110,R.drawable.walls111,R.drawable.walls112,R.drawable.walls113,R.drawable.walls114,
            R.drawable.walls115,R.drawable.walls116,R.drawable.walls117,R.drawable.walls118,R.drawable.walls119,
            R.drawable.walls120 };
    String mainbgOFfCatId;


    /**
     * These getters return the live lists rather than copies, so a caller that changes a list
     * changes this activity's state.
     */
    public List<Object> getRecyclerViewItems() {
        return this.mRecyclerViewItems;
    }
    public  List<Object> getRecyclerViewItems1() {
        return this.mRecyclerViewItems1;
    }

    public  List<Object> getRecyclerViewItems2() {
        return this.mRecyclerViewItems2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // requestWindowFeature must run before setContentView adds content, or the framework
        // throws; the fullscreen flag then hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.land_bgphoto1);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.movies04 = new ArrayList<>();
        mainonlineid = getIntent().getIntExtra("bgcatonineId", 0);
        mainCategoryId = getIntent().getIntExtra("categoryId", 0);
        // mainstickerCatId and mainBgId both come from the same "bgcatId" extra and default to 0;
        // mainBgId later decides whether the grid is filled at all.
        mainstickerCatId = getIntent().getIntExtra("bgcatId", 0);
        mainbgOFfCatname = getIntent().getStringExtra("bgcatname");
        mainBgId = getIntent().getIntExtra("bgcatId", 0);
        mainstickerId = getIntent().getIntExtra("bgId", 0);
        AdRequest adRequest_h = new AdRequest.Builder().build();
        ADMOB_AD_UNIT_ID =getString(R.string.nativeid);
        builder = new AdLoader.Builder(this,ADMOB_AD_UNIT_ID);

        interstiaid = getString(R.string.interstial);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        mInterstitialAd.loadAd(adRequest_h);
        // The interstitial load requested just above is followed at once by a second load through
        // loadIntAdd with a fresh request.
        loadIntAdd();

        // Native ads start loading before the grid exists; each one that arrives is appended to
        // mNativeAds2, the same list object that offlinebg_views hands to the adapter.
        loadnativeAdnew();

        m_Recycler1 = (RecyclerView) findViewById(R.id.recycler_view);
        online_Recycler = (RecyclerView) findViewById(R.id.recycler_view1);
        online_Recycler1 = (RecyclerView) findViewById(R.id.recycler_view2);
        online_Recycler2 = (RecyclerView) findViewById(R.id.recycler_view3);
        // INVISIBLE still keeps their layout space; only recycler_view is filled by this activity.
        online_Recycler.setVisibility(View.INVISIBLE);
        online_Recycler1.setVisibility(View.INVISIBLE);
        online_Recycler2.setVisibility(View.INVISIBLE);
        this.interstiaid = getString(R.string.interstial);
        // initComponent must run first because it looks up txtTitle, which the next line uses.
        this.initComponent();
        this.txtTitle.setText(this.mainbgOFfCatname);
        // dp width divided by 100 and truncated; for example 1080 px at density 3.0 is 360 dp,
        // giving 3 columns.
        this.mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());
        // loadbgs has to fill movies04 before offlinebg_views passes that list to the adapter.
        this.loadbgs();
        this.offlinebg_views();
        // This runs after offlinebg_views, so this three-column staggered grid replaces the
        // GridLayoutManager set there; when mainBgId is not 0, the recycler gets this manager but
        // no adapter.
        final StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler1.setLayoutManager(mLayoutManager);
        this.movies = new ArrayList<>();
    }

    /**
     * Creates the AppUtility helper, binds the title view and makes the back control finish the
     * activity without a result.
     */
    void initComponent() {
        this.appUtility = new AppUtility(this);
        this.txtTitle = (TextView) findViewById(R.id.txtTitle);
        this.imgBack = (LinearLayout) findViewById(R.id.imgBack);
        this.imgBack.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                landoffbgActivity.this.finish();
            }
        });
    }


    private void loadbgs() {

        // movies04 is created empty in onCreate, so this clear only matters if loadbgs runs again
        // on the same list; without it a second call would add twenty more entries.
        if(movies04.size()>=20){
            movies04.clear();

        }
        for (int k = 0; k < FileNameStrings2.length; k++) {
            int FrmResource1 = FileNameStrings2[k];
            int FrmThumbnailResource1 = FileNameStrings2[k];
            Log.d("contdada " + k, "k:asasas " + FrmResource1);
            // The position k (0 to 19) becomes the item id, and the drawable id serves as both
            // image and thumbnail; for example, k = 0 gives an item built from walls101 twice.
            menustckbg = new newMovie(k, "Bgs", FrmResource1, FrmThumbnailResource1);
            this.movies04.add(this.menustckbg);
        }


    }



    public void offlinebg_views() {
        System.out.println("mainBgId" + mainBgId);


        // Only category 0 fills the grid; for it, Const.ownbackground is also reset to 0 before
        // the adapter is built.
        if (this.mainBgId == 0) {
            Const.ownbackground = 0;
            this.bg_ofline = new landbgs_ofline(this.context, this.movies04, mNativeAds2);
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
            m_Recycler1.setLayoutManager(mLayoutManager);
            m_Recycler1.setAdapter(this.bg_ofline);
            // View.setBackground exists only from API 16 on, hence the version check; clearing it
            // removes the recycler's own background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                m_Recycler1.setBackground(null);
            }
            // initEvent needs bg_ofline to be assigned already, so it comes last.
            initEvent();
        }

    }

    // Every fourth value shows the interstitial first (if loaded) and applies the background when it closes
    private void initEvent() {
        bg_ofline.setOnItemClickListener(new landbgs_ofline.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int imageLink,int id) {
                // On image links divisible by 4, an interstitial is tried first. If none is
                // loaded, the background is applied at once and no ad is shown.
                if(imageLink%4==0) {
                    if (mInterstitialAd.isLoaded()) {
                        displayInterstitial();
                        // show() is called before this listener is attached, and it is the close
                        // callback that applies the background, so the choice waits until the user
                        // dismisses the ad.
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
                            // After the ad is dismissed, the background is applied and a new
                            // interstitial is requested for the next tap that qualifies.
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
                }else {
                    addBgItem(imageLink);
                }

            }
        });
    }

    /**
     * Same ad-gated flow as initEvent, but for an offMainBgadapter whose listener passes only the
     * link; bgadapter must be assigned before this is called.
     */
    private void initEvent3() {
        bgadapter.setOnItemClickListener(new offMainBgadapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int imageLink) {
                if(imageLink%4==0) {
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
                }else {
                    addBgItem(imageLink);
                }
            }
        });
    }


    /**
     * Takes a drawable resource id, as decodeResource uses it, and ends the activity on both
     * branches.
     */
    private void addBgItem(int imageLink) {
        // Deletes the whole app cache directory before either branch runs.
        deleteCache(this.context);
        // When Const.frameval is 1, the activity closes without touching the background.
        if (Const.frameval == 1) {
            finish();
        } else {
            // Decodes the full-size drawable; the Const static is the hand-off point read by the
            // editor screen.
            Const.background_view = BitmapFactory.decodeResource(getResources(), imageLink);
            float density = getResources().getDisplayMetrics().density;
            Matrix matrix = new Matrix();
            // The identity matrix applied over the full bounds leaves the width and height
            // unchanged.
            Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
            // These statics and landView.mBenzImage are set directly, so landView's image view
            // must already exist when a background is picked.
            Const.nav = 0;
            Const.bglock = 1;
            landView.mBenzImage.setImageBitmap(Const.background_view);
            landView.colorclick =false;

            // Closes this picker so the editor, now showing the new background, is in front again.
            finish();

        }
    }



    /**
     * Scales to fit maxLength on the longer side and keeps the aspect ratio: 400x200 with
     * maxLength 100 gives ratio 2, so 100x50; 200x400 gives 50x100; a square takes the else branch
     * and becomes 100x100.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int maxLength) {
        int newHeight, newWidth;
        float ratio = (float) bm.getWidth() / (float) bm.getHeight();
        if (ratio > 1.0f) {
            newWidth = maxLength;
            newHeight = (int) (((float) maxLength) / ratio);
        } else {
            newHeight = maxLength;
            newWidth = (int) (((float) maxLength) * ratio);
        }

        bm = Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
        return bm;
    }

    /**
     * Any exception from getCacheDir or from the deletion is swallowed, so a failed cleanup is
     * silent.
     */
    public void deleteCache(Context context) {
        File dir;
        try {
            dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory; it returns false at
     * the first child that fails and leaves the remaining entries in place.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            // dir.list() returns null on an I/O error, which makes the loop throw; deleteCache
            // catches that.
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir == null || !dir.isFile()) {
            return false;
        } else {
            return dir.delete();
        }
    }



    /**
     * Each call builds a new request and starts another load; it runs once in onCreate and after
     * each interstitial is closed.
     */
    private void loadIntAdd() {
        adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
        Log.d("appp load", "loading 1");
    }

    /**
     * Shows a loaded ad; otherwise it starts a load only if none is already running or finished.
     */
    public void displayInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else if (mInterstitialAd.isLoading() || mInterstitialAd.isLoaded()) {

        } else {
            adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }


    /**
     * Only requests finalization and garbage collection; the runtime decides whether and when they
     * run.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
    public static class InternetConnection {
        // Check for internet connectivity
        public static boolean checkConnection(Context context) {
            final ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            final NetworkInfo activeNetwork = connMgr
                    .getActiveNetworkInfo();

            // Returns true only for an active Wi-Fi or mobile network; any other type, and no
            // active network (null), gives false.
            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }
            return false;
        }
    }

    public static class Utility {
        // Calculate number of columns
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Pixels divided by density give the width in dp; for example 720 px at density 2.0 is
            // 360 dp, and 360 / 100 truncates to 3 columns.
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            int scalingFactor = 100; // The smaller the scaling factor, the more columns fit
            int columnCount = (int) (dpWidth / scalingFactor);
            return columnCount;
        }
    }

    /**
     * Builds a loader for the native unit id whose callback appends each delivered ad to the
     * static mNativeAds2; loadAd issues a single request.
     */
    private void loadnativeAdnew() {
        adLoader2 = new AdLoader.Builder(this, this.getString(R.string.nativeid))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        Log.d("MainActivity00", "add10000000: " + mNativeAds2.size());

                        mNativeAds2.add(unifiedNativeAd);
                        // isLoading turns false once this request has finished delivering ads, so
                        // this log marks completion.
                        if (!adLoader2.isLoading()) {
                            Log.d("loaded", "loaded1111: "+mNativeAds2.size());
                        }
                    }
                }).withAdListener(
                        new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                Log.d("MainActivity", "add1error load another.");
                                adLoader2.isLoading();
                            }
                        }).build();

        // Load the native ads.
        adLoader2.loadAd(new AdRequest.Builder().build());



    }

}
