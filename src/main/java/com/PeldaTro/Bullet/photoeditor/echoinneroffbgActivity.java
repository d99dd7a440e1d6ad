/*
 * Shows a four-column grid of ten bundled background drawables for one category, alongside a
 * banner and an interstitial ad, and applies the picked drawable as the editor's background before
 * closing. onCreate sets up a fullscreen window, reads the category extras from the Intent, titles
 * the screen, builds the grid through offlinebg_views, and hides the three other recycler views. A
 * tap reaches addBgItem through the listener set in initEvent3, which clears the cache directory,
 * decodes the drawable into Const.background_view, puts it on Echo.background with a touch
 * listener and finishes the activity. Helpers cover column counting, network checks, recursive
 * file deletion and aspect-preserving resizing.
 */
package com.PeldaTro.Bullet.photoeditor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class echoinneroffbgActivity extends AppCompatActivity {

    Button moreimgs,moreimgs1,moreimgs2;

    private Bitmap mBenzDag_fr;
    private RecyclerView m_Recycler1,online_Recycler,online_Recycler1,online_Recycler2;
    /**
     * Drawable ids shown in the grid; the adapter hands one of these back on tap, and addBgItem
     * decodes it directly.
     */
    int[] FileNameStrings1 = {R.drawable.walls101, R.drawable.walls102, R.drawable.walls103, R.drawable.walls104,
            R.drawable.walls105, R.drawable.walls106, R.drawable.walls107, R.drawable.walls108, R.drawable.walls109, R.drawable.walls110};

    /**
     * Labels passed to the adapter alongside the drawables, one per entry.
     */
    String[] FileNameStringsnm1 = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

    int[] FileNamevalue = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    offMainBgadapter bgadapter;
    String url = "https://photo-studio.example/webservice/get_appimages.php";
    /**
     * Initialized with the activity itself, so the adapter and cache helpers can use it without a
     * separate lookup.
     */
    final Context context = this;
    private List<newMovie> movies;
    private int first=0;
    private int second=1;
    private int third=1;
    private FrameLayout adds1;
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private List<Object> mRecyclerViewItems1 = new ArrayList<>();
    private List<Object> mRecyclerViewItems2 = new ArrayList<>();
    private LinearLayout imgBack;
    private TextView txtTitle;
    TextView textad;

    private int mainCategoryId=0;
    private int mainstickerCatId;

    private String mainbgOFfCatname;
    private int mainBgId;
    private int mainstickerId;
    private int mainonlineid;

    String mainbgOFfCatId;
    private AdRequest adRequest;
    public static int NUMBER_OF_ADS = 3;
    public static  int NUMBER_OF_ADS1 = 6;
    public static  int NUMBER_OF_ADS2 = 12;
    // Builder for the native ad loader.
    private AdLoader.Builder builder;

    private InterstitialAd mInterstitialAd;
    private String interstiaid;
    private String TAG;
    AppUtility  appUtility;
    public static String ADMOB_AD_UNIT_ID;
    int mNoOfColumns;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Window features must be requested before setContentView, which is why this comes before
        // the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_bgphoto1);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        adds1=(FrameLayout) findViewById(R.id.addslay1);




        //google ads
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        textad = findViewById(R.id.adtext);
        // The fallback text stays visible only while the banner has failed; a successful load
        // hides it.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                textad.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                textad.setVisibility(View.VISIBLE);
            }

        });



        mainonlineid= getIntent().getIntExtra("bgcatonineId",0);
        mainCategoryId= getIntent().getIntExtra("categoryId",0);

        // The same "bgcatId" extra fills both mainstickerCatId and mainBgId; each defaults to 0
        // when absent.
        mainstickerCatId= getIntent().getIntExtra("bgcatId",0);
        mainbgOFfCatname=getIntent().getStringExtra("bgcatname");
        mainBgId= getIntent().getIntExtra("bgcatId",0);

        mainstickerId= getIntent().getIntExtra("bgId",0);

        //interstitial ad
        AdRequest adRequest2 =
                new AdRequest.Builder().build();
        ADMOB_AD_UNIT_ID = getString(R.string.nativeid);
        builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        interstiaid=getString(R.string.interstial);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        mInterstitialAd.loadAd(adRequest2);
        AdRequest adRequest1 =
                new AdRequest.Builder().build();
        ADMOB_AD_UNIT_ID = getString(R.string.nativeid);
        builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        interstiaid=getString(R.string.interstial);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        mInterstitialAd.loadAd(adRequest1);





        freeMemory();
        m_Recycler1 = (RecyclerView) findViewById(R.id.recycler_view);
        online_Recycler = (RecyclerView) findViewById(R.id.recycler_view1);
        online_Recycler1 = (RecyclerView) findViewById(R.id.recycler_view2);
        online_Recycler2 = (RecyclerView) findViewById(R.id.recycler_view3);
        // INVISIBLE hides these three lists while keeping their space in the layout.
        online_Recycler.setVisibility(View.INVISIBLE);
        online_Recycler1.setVisibility(View.INVISIBLE);
        online_Recycler2.setVisibility(View.INVISIBLE);



        // Must run before the title is set, since initComponent is what finds txtTitle.
        initComponent();
        txtTitle.setText(mainbgOFfCatname);

        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());
        offlinebg_views();


        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        // Set after offlinebg_views, so this four-span staggered manager replaces the grid manager
        // set there.
        m_Recycler1.setLayoutManager(layoutManager);



        movies = new ArrayList<>();







    }

    /**
     * Only requests finalization and garbage collection; the runtime decides whether anything is
     * freed.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    void initComponent() {
        appUtility=new AppUtility(this);
        txtTitle=(TextView) findViewById(R.id.txtTitle);

        imgBack = (LinearLayout) findViewById(R.id.imgBack);
        // The back control closes this screen without changing the background.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

    }
    public static class Utility {
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Width in density-independent pixels, allowing about 100 dp per column: a 1080 px
            // screen at density 2.625 is about 411 dp, giving 4 columns, and any width under 100
            // dp gives 0.
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            int columns = (int) (dpWidth / 100);
            return columns;
        }
    }

    /**
     * Returns the list field itself, so changes by the caller are seen here; the two getters below
     * do the same.
     */
    public List<Object> getRecyclerViewItems() {

        return mRecyclerViewItems;
    }

    public List<Object> getRecyclerViewItems1() {

        return mRecyclerViewItems1;
    }

    public List<Object> getRecyclerViewItems2() {

        return mRecyclerViewItems2;
    }

    public static class InternetConnection {
        public static boolean checkConnection(Context context) {

            final ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            // No active network gives false.
            if (activeNetwork != null) {
                // Only Wi-Fi and mobile count as connected; any other active network type returns
                // false.
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                } else {
                    if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return true;
                    } else {
                        return false;
                    }
                }

            } else {
                return false;
            }
        }
    }

    public void offlinebg_views() {
        System.out.println("mainBgId"+mainBgId);

            bgadapter = new offMainBgadapter(context, FileNameStrings1, FileNameStringsnm1);
            GridLayoutManager llm = new GridLayoutManager(this, 4);
            m_Recycler1.setLayoutManager(llm);
            m_Recycler1.setAdapter(bgadapter);
            // View.setBackground exists from API 16, so older devices keep the recycler's default
            // background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                m_Recycler1.setBackground(null);
            }
            // Needs bgadapter to be set just above, since it registers on that instance.
            initEvent3();


    }

    private void initEvent3() {
        bgadapter.setOnItemClickListener(new offMainBgadapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int imageLink) {
                addBgItem(imageLink);

            }
        });
    }

    private void addBgItem(int imageLink) {
        // Clears the app cache before decoding the new bitmap.
        deleteCache(context);
        // The listener's image link is used directly as a drawable resource id: the adapter
        // passes entries of FileNameStrings1 rather than an index.
        Const.background_view = BitmapFactory.decodeResource(getResources(), imageLink);
        Resources r = getResources();
        float px = 1 * r.getDisplayMetrics().density;
        Matrix matrix = new Matrix();
        // Redraws the decoded bitmap over its full bounds with an identity matrix, so its size
        // stays the same.
        Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
        // Echo.background is a static view, so the new bitmap and touch listener apply to whatever
        // screen holds that view.
        Echo.background.setImageBitmap( Const.background_view);
        Echo.background.setOnTouchListener(new BgMultiTouchListener());
        // Closing right after applying returns the user to the previous screen in the back stack.
        finish();

    }




    public void deleteCache(Context context) {
        // Any exception during deletion is ignored, so a partly cleared cache is not reported.
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first and returns false at the first child that cannot be deleted; the
     * directory itself is removed once empty, and a null or nonexistent path returns false.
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
     * Scales so the longer side equals maxResolution while keeping the aspect ratio; bitmaps
     * smaller than that are scaled up.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int maxResolution) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float ratio = (float)width / (float)height;
        // A square has ratio 1 and counts as portrait, so it becomes maxResolution on both sides.
        boolean landscape = (ratio > 1);
        int finalWidth = width;
        int finalHeight = height;
        if (landscape) {
            finalWidth = maxResolution;
            // For 2000 x 1000 with maxResolution 500, the ratio is 2, giving 500 x 250.
            finalHeight= (int)((float)maxResolution / ratio);
        } else {
            finalHeight = maxResolution;
            // For 1000 x 2000 with maxResolution 500, the ratio is 0.5, giving 250 x 500.
            finalWidth = (int)((float)maxResolution * ratio);
        }
        return Bitmap.createScaledBitmap(bm, finalWidth, finalHeight , true);
    }


}
