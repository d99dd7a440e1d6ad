package com.PeldaTro.Bullet.photoeditor;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The echo editor: the picked photo over a background that echoinneroffbgActivity sets and
 * makes movable.
 */
public class Echo extends AppCompatActivity {
    public static ImageView background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as landView. Its Backgrounds button opens echoinneroffbgActivity.
        background = ColorsView.showPhoto(this, R.layout.activity_editor, echoinneroffbgActivity.class);
    }
}
