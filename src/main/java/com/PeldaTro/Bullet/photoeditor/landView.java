package com.PeldaTro.Bullet.photoeditor;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The landscape editor: the picked photo over a background (mBenzImage) that landoffbgActivity
 * sets.
 */
public class landView extends AppCompatActivity {
    public static ImageView mBenzImage;
    public static boolean colorclick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaced on each creation, so mBenzImage is the latest landscape editor's background.
        mBenzImage = ColorsView.showPhoto(this, R.layout.activity_editor, landoffbgActivity.class);
    }
}
