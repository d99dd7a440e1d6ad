/*
 * Lets the user pick 2 to 6 photos from the device gallery and opens the collage screen that
 * matches the count. onCreate loads interstitial ads and calls populateImagesFromGallery, which
 * builds a four-column grid only once READ_EXTERNAL_STORAGE is held. Otherwise it requests the
 * permission, and onRequestPermissionsResult retries. btnChoosePhotosClick reads the grid's
 * checked paths into Const.selectedItems and decodes each into a bitmap in Const.bitmapArray,
 * scaled to 500 pixels wide when wider than 600. It then starts Two through Six, after the
 * interstitial closes when one is ready; the shared Const fields carry the chosen photos to that
 * screen.
 */
package com.PeldaTro.Bullet.photoeditor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;

public class collage extends AppCompatActivity {
    /**
     * Sent with each permission request and matched in onRequestPermissionsResult to recognise the
     * answer.
     */
    private static final int REQUEST_FOR_STORAGE_PERMISSION = 123;
    private Bitmap bmp;
    private Bitmap mBitmap;
    private TextView piccount, txtTitle;
    private ImageAdapter imageAdapter;
    private Button exit;
    String id = "1";
    String name = "Collage screen";
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;
    private AdLoader.Builder builder;
    /**
     * Public and static, and set from a string resource in onCreate.
     */
    public static String ADMOB_AD_UNIT_ID;
    private String interstiaid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);
        // Asks for garbage collection before the screen loads its photos.
        freeMemory();

        interstiaid = getString(R.string.interstial);
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        adRequest = new AdRequest.Builder().build();
        // Requests another load on the first interstitial instance created above.
        loadIntAdd();

        adRequest = new AdRequest.Builder().build();
        ADMOB_AD_UNIT_ID = getString(R.string.nativeid);
        builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);

        // This second setup replaces mInterstitialAd, so every later check and show uses this
        // instance rather than the first.
        interstiaid = getString(R.string.interstial);
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        mInterstitialAd.loadAd(adRequest);


        // The back row finishes the activity and returns to the previous screen.
        LinearLayout imgBack = (LinearLayout) findViewById(R.id.imgBack);

        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setText("Select Photos");
        imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        // Returns without a grid when permission is missing; the grid then appears from
        // onRequestPermissionsResult.
        populateImagesFromGallery();

    }

    /**
     * Decodes every checked path into a bitmap, fills Const.bitmapArray with them in order, and
     * then routes by how many photos were selected.
     */
    public void btnChoosePhotosClick(View v) {

        // Relies on initializeRecyclerView having run, since that is the only place imageAdapter
        // is set.
        Const.selectedItems = imageAdapter.getCheckedItems();
        Const.bitmapArray.clear();

        for (int i = 0; i < imageAdapter.getCheckedItems().size(); i++) {
            System.out.println("imageAdapter.getCheckedItems().get(0))"
                    + imageAdapter.getCheckedItems().get(i));

            try {
                bmp = MediaStore.Images.Media
                        .getBitmap(getContentResolver(), Uri
                                .parse("file://"
                                        + imageAdapter.getCheckedItems()
                                        .get(i)));
                if (bmp == null) {
                    throw new IOException("not an image: " + imageAdapter.getCheckedItems().get(i));
                }
                System.out.println("bmp" + bmp.getWidth() + bmp.getHeight());
            } catch (IOException e) {
                // A photo that can't be read stops the press, so no collage opens without it.
                e.printStackTrace();
                Toast.makeText(this, "This photo can't be opened.", Toast.LENGTH_SHORT).show();
                return;
            }

            // Example: a 1200 by 900 photo gets scale 500 / 1200, about 0.417, giving 500 by 375;
            // a photo 600 or less wide keeps its size.
            if (bmp.getWidth() > 600) {
                int targetWidth = 500; // fixed target width
                double scale = targetWidth / (double) bmp.getWidth();
                int targetHeight = (int) (bmp.getHeight() * scale); // keeps the aspect ratio
                mBitmap = Bitmap.createScaledBitmap(bmp, targetWidth,
                        targetHeight, true);

            } else {
                mBitmap = Bitmap.createScaledBitmap(bmp, bmp.getWidth(),
                        bmp.getHeight(), true);
            }


            System.out.println("mBitmap bmp" + mBitmap.getWidth()
                    + mBitmap.getHeight());
            // Bitmaps are appended even when the selection count is outside 2 to 6; the list is
            // cleared at the start of every press, so it holds only this press's photos.
            Const.bitmapArray.add(mBitmap);

            System.out.println("bitmapArray" + Const.bitmapArray.size());
        }

        // The count comes from the checked items, so 2 to 6 selections proceed and any other
        // count, including none, gets the toast below.
        if (Const.selectedItems != null && Const.selectedItems.size() >= 2
                && Const.selectedItems.size() <= 6) {

            // Clears Const.dr before a new collage screen opens.
            Const.dr = null;

            // When an ad is ready, navigation waits for onAdClosed; otherwise the else branch
            // opens the screen at once.
            if (mInterstitialAd.isLoaded()) {
                displayInterstitial();
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.i("Ads", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.i("Ads", "onAdFailedToLoad");
                    }

                    @Override
                    public void onAdOpened() {
                        Log.i("Ads", "onAdOpened");
                    }


                    @Override
                    public void onAdLeftApplication() {
                        Log.i("Ads", "onAdLeftApplication");
                    }

                    @Override
                    public void onAdClosed() {
                        Log.i("Ads not loaded", "Ads not loaded");
                        freeMemory();
                        // Picks Two, Three, Four, Five or Six by the number of checked photos, the
                        // same choice the else branch makes.
                        if (Const.selectedItems.size() == 2) {
                            Intent intent = new Intent(collage.this,
                                    Two.class);
                            startActivity(intent);

                        } else if (Const.selectedItems.size() == 3) {
                            Intent intent = new Intent(collage.this,
                                    Three.class);
                            startActivity(intent);

                        } else if (Const.selectedItems.size() == 4) {
                            Intent intent = new Intent(collage.this,
                                    Four.class);
                            startActivity(intent);

                        } else if (Const.selectedItems.size() == 5) {
                            Intent intent = new Intent(collage.this,
                                    Five.class);
                            startActivity(intent);

                        } else if (Const.selectedItems.size() == 6) {
                            Intent intent = new Intent(collage.this,
                                    Six.class);
                            startActivity(intent);

                        }
                    }

                });
            } else {
                Log.i("Ads not loaded", "Ads not loaded");
                freeMemory();
                if (Const.selectedItems.size() == 2) {
                    Intent intent = new Intent(this,
                            Two.class);
                    startActivity(intent);

                } else if (Const.selectedItems.size() == 3) {
                    Intent intent = new Intent(this,
                            Three.class);
                    startActivity(intent);

                } else if (Const.selectedItems.size() == 4) {
                    Intent intent = new Intent(this,
                            Four.class);
                    startActivity(intent);

                } else if (Const.selectedItems.size() == 5) {
                    Intent intent = new Intent(this,
                            Five.class);
                    startActivity(intent);

                } else if (Const.selectedItems.size() == 6) {
                    Intent intent = new Intent(this,
                            Six.class);
                    startActivity(intent);

                }
            }

        } else {
            int offsetX = 0;
            int offsetY = 0;
            // Centred toast for a selection outside 2 to 6.
            Toast toast = Toast.makeText(this,
                    "Seect Photos Min 2 and Max 6 .", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, offsetX, offsetY);
            toast.show();
        }


    }

    private void populateImagesFromGallery() {
        if (!mayRequestGalleryImages()) {
            return;
        }

        initializeRecyclerView(loadPhotosFromNativeGallery());

    }


    /**
     * Returns true when the grid can be built now. False means a rationale snackbar or a system
     * request is pending, and the answer arrives in onRequestPermissionsResult.
     */
    private boolean mayRequestGalleryImages() {
        // Below Android 6.0, storage permission is granted at install, so no runtime check is
        // needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        // The rationale is shown after an earlier denial; otherwise the system dialog is requested
        // directly.
        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showPermissionRationaleSnackBar();

        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_FOR_STORAGE_PERMISSION);

        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // An empty result array, as when the request is interrupted, is ignored.
        if (requestCode == REQUEST_FOR_STORAGE_PERMISSION && grantResults.length > 0) {
            // Only the first result is checked, matching the single permission requested.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                populateImagesFromGallery();
            } else {
                // A denial without a rationale means the system will not prompt again, so the user
                // is pointed to settings.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showPermissionRationaleSnackBar();
                } else {
                    Toast.makeText(this, "Go to settings and enable permission", Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    /**
     * Returns the file path of every image on external storage, newest first by DATE_TAKEN; an
     * empty gallery gives an empty list.
     */
    private ArrayList<String> loadPhotosFromNativeGallery() {

        final String[] columns = {MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID};
        final String orderBy = MediaStore.Images.Media.DATE_TAKEN;
        // managedQuery ties the cursor to the activity's lifecycle, so it is not closed here.
        Cursor imagecursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, orderBy + " DESC");

        final ArrayList<String> result = new ArrayList<String>();

        for (int i = 0; i < imagecursor.getCount(); i++) {
            imagecursor.moveToPosition(i);
            // The column index is the same on every row, though it is looked up inside the loop.
            int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
            result.add(imagecursor.getString(dataColumnIndex));

        }
        return result;
    }

    /**
     * Shows the current interstitial when it is loaded; otherwise it starts a load if none is in
     * progress.
     */
    public void displayInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            Log.d("Addshow", "Add Showed");
            mInterstitialAd.show();
        } else {
            if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }
        }
    }
    /**
     * Starts a load on whichever instance mInterstitialAd holds at the time.
     */
    private void loadIntAdd() {
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        Log.d("appp load", "loading 1");
    }

    /**
     * Builds a four-column grid spaced by ItemOffsetDecoration from R.dimen.item_offset;
     * btnChoosePhotosClick reads checked paths from the adapter built here.
     */
    private void initializeRecyclerView(ArrayList<String> images) {
        imageAdapter = new ImageAdapter(this, images);
        RecyclerView.LayoutManager layoutManager
                = new GridLayoutManager(getApplicationContext(), 4);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new ItemOffsetDecoration(this, R.dimen.item_offset));
        recyclerView.setAdapter(imageAdapter);
        System.out.println("aaslslslsslslsl");
    }

    /**
     * The snackbar stays until it is dismissed; its OK action repeats the request with the same
     * code, so the answer returns to onRequestPermissionsResult.
     */
    private void showPermissionRationaleSnackBar() {
        String msg = getString(R.string.permission_rationale);
        Snackbar.make(findViewById(R.id.button1), msg, Snackbar.LENGTH_INDEFINITE)
                .setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request permission
                        ActivityCompat.requestPermissions(collage.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                REQUEST_FOR_STORAGE_PERMISSION);
                    }
                }).show();
    }

    /**
     * Runs pending finalizers and asks the VM to collect garbage; both are hints the runtime may
     * ignore, so memory is not guaranteed to be freed.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}
