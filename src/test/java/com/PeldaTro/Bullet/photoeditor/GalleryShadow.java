package com.PeldaTro.Bullet.photoeditor;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * The host's gallery decoding for the tests: Robolectric's own MediaStore.Images.Media.getBitmap
 * answers a blank 100x100 bitmap; this one decodes the picked file, as a phone does.
 */
@Implements(MediaStore.Images.Media.class)
public class GalleryShadow {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // The stream is closed after decoding; a file that is not an image gives null, and a
        // missing one throws from openInputStream.
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
