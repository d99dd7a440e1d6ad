package com.PeldaTro.Bullet.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo editor: the picked photo over a background (mBenzImage), the sticker chosen in
 * offStActivity on top of it, the sticker categories and a button to the backgrounds.
 */
public class ColorsView extends AppCompatActivity {
    /**
     * Replaced each time this editor is created, so it holds the background view of the latest
     * instance.
     */
    public static ImageView mBenzImage;
    public static boolean colorclick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBenzImage = showPhoto(this, R.layout.activity_colors_view, inneroffbgActivity.class);
        // The sticker is added only when Const.stickval is 1. It is centred over the photo at its
        // own size.
        if (Const.stickval == 1) {
            ImageView sticker = new ImageView(this);
            sticker.setImageBitmap(Const.stickerbmp);
            ((FrameLayout) findViewById(R.id.editor_frame)).addView(sticker, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        List<Object> categories = new ArrayList<>();
        // Const.mBenzstickerlist and Const.mBenzstNumlist are read at the same index as
        // Const.list, so they must be at least as long.
        for (int i = 0; i < Const.list.length; i++) {
            categories.add(new newMovie(i, Const.list[i], Const.mBenzstickerlist[i], Const.mBenzstNumlist[i]));
        }
        RecyclerView stickers = (RecyclerView) findViewById(R.id.sticker_list);
        stickers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickers.setAdapter(new catAdapter02(this, categories, ApplicationManager.mNativeAds2));
    }

    /**
     * Shows Const.old_bitmap in an editor layout, lets its Backgrounds button open the given
     * picker, and returns the background view behind the photo.
     */
    static ImageView showPhoto(final Activity editor, int layout, final Class<?> picker) {
        // The layout must contain editor_photo, btnBackgrounds and editor_background, or the calls
        // below get null views and throw.
        editor.setContentView(layout);
        ((ImageView) editor.findViewById(R.id.editor_photo)).setImageBitmap(Const.old_bitmap);
        editor.findViewById(R.id.btnBackgrounds).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on category 0, named Backgrounds.
                editor.startActivity(new Intent(editor, picker).putExtra("bgcatname", "Backgrounds")
                        .putExtra("bgcatId", 0));
            }
        });
        return (ImageView) editor.findViewById(R.id.editor_background);
    }
}
