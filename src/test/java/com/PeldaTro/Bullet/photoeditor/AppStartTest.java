/*
 * Checks under Robolectric that the app starts as ApplicationManager with its lists filled, and
 * that the launcher's collage button opens collage. It also checks that a gallery pick through the
 * photo editor button opens ColorsView showing that photo.
 */
package com.PeldaTro.Bullet.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherOpensCollageAndPhotoEditorWithPickedPhoto() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationManager);
        // ApplicationManager fills Const.list at start, and seventeen categories are expected.
        assertEquals(17, Const.list.length);

        Activity main = TestSupport.launch();
        assertTrue(main instanceof MainActivity);
        main.findViewById(R.id.btnCollage).performClick();
        TestSupport.next(main, collage.class);

        File photo = TestSupport.png("start", 40, 30, Color.RED);
        ColorsView editor = TestSupport.pickInto(main, R.id.btnPhotoEditor, photo, ColorsView.class);
        Bitmap shown = TestSupport.bitmapOf((ImageView) editor.findViewById(R.id.editor_photo));
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        // The centre pixel of the 40 by 30 photo, (20, 15), must still be red, and the size must
        // match, so the editor shows the picked image as it was.
        assertEquals(Color.RED, shown.getPixel(20, 15));
    }
}
