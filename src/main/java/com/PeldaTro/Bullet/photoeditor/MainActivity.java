package com.PeldaTro.Bullet.photoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

/**
 * The app's start: opens the collage maker, or takes a photo from the gallery into
 * Const.old_bitmap and opens one of the three editors with it.
 */
public class MainActivity extends AppCompatActivity {
    /** The editors, indexed by the request code of their gallery pick. */
    private static final Class<?>[] EDITORS = {ColorsView.class, landView.class, Echo.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnCollage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, collage.class));
            }
        });
        // Order must match EDITORS. A button's index is its request code, which picks the editor
        // when the gallery returns.
        int[] editorButtons = {R.id.btnPhotoEditor, R.id.btnLandscape, R.id.btnEcho};
        for (int i = 0; i < editorButtons.length; i++) {
            final int requestCode = i;
            findViewById(editorButtons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a URI, opens no editor.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            // Stored in shared state because the editors read the photo from Const.old_bitmap.
            Const.old_bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
        } catch (IOException e) {
            e.printStackTrace();
            // A photo that cannot be read opens nothing and leaves the previous old_bitmap in
            // place.
            return;
        }
        startActivity(new Intent(this, EDITORS[requestCode]));
    }

    /** The connection check the ad grids make. */
    public static class InternetConnection extends inneroffbgActivity.InternetConnection {
    }
}
