package com.PeldaTro.Bullet.photoeditor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Collage screen for two photos; Three to Six extend it for their counts. It shows the photos of
 * Const.bitmapArray in order, each in an equal share of the screen, scaled to fit.
 */
public class Two extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two);
        LinearLayout photos = (LinearLayout) findViewById(R.id.collage_photos);
        // Shows however many photos Const.bitmapArray holds. Three to Six differ from this screen
        // only in class.
        for (Bitmap bitmap : Const.bitmapArray) {
            ImageView photo = new ImageView(this);
            photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photo.setImageBitmap(bitmap);
            // Height 0 with weight 1 gives each photo an equal share of the layout's height.
            photos.addView(photo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }
}
