/*
 * Drives the landscape and echo background pickers under Robolectric. Each test launches the app,
 * answers the gallery pick with an 80x50 white PNG, opens the editor's background picker, and
 * checks what a grid tap does to the editor's static image views. The echo tests then send built
 * touch events to check the drag and pinch arithmetic. Const.frameval is static and two tests set
 * it to 1, so it is reset after each test.
 */
package com.PeldaTro.Bullet.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LandEchoTest {
    @After
    public void tearDown() {
        Const.frameval = 0;
    }

    /**
     * Returns the picker once its title reads "Backgrounds". The editor class must be the one the
     * button opens, or the class check in TestSupport.next fails.
     */
    private static <T extends Activity> T openPicker(int button, Class<? extends Activity> editor, Class<T> picker)
            throws Exception {
        Activity opened = TestSupport.pickInto(TestSupport.launch(), button,
                TestSupport.png("editor", 80, 50, Color.WHITE), editor);
        opened.findViewById(R.id.btnBackgrounds).performClick();
        T screen = TestSupport.start(picker, TestSupport.next(opened, picker));
        assertEquals("Backgrounds", ((TextView) screen.findViewById(R.id.txtTitle)).getText().toString());
        return screen;
    }

    /** A touch event with one pointer per x, y pair. */
    private static MotionEvent touch(int action, float... xy) {
        // Integer division drops an odd trailing value, and pointer ids follow argument order from
        // 0.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Pointer index 1 is placed in the action's index bits, so the event reports the second
     * pointer going down; SECOND_UP does the same for lifting.
     */
    private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    @Test
    public void landscapeBackgroundIsShownBehindThePhoto() throws Exception {
        landoffbgActivity picker = openPicker(R.id.btnLandscape, landView.class, landoffbgActivity.class);
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        assertEquals(23, grid.getAdapter().getItemCount());
        for (int slot = 0; slot <= 16; slot += 8) {
            assertEquals(1, grid.getAdapter().getItemViewType(slot));
        }
        // Set to true first, so that the later false proves the tap itself cleared it.
        landView.colorclick = true;
        // loadedItem waits for the item's tag, which TestSupport takes as the image being loaded
        // and the item clickable.
        TestSupport.loadedItem(grid, 4).performClick();
        assertTrue(TestSupport.bitmapOf(landView.mBenzImage).sameAs(TestSupport.resource(R.drawable.walls104)));
        assertFalse(landView.colorclick);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void withFramevalOneTheLandscapeTapOnlyClosesThePicker() throws Exception {
        landoffbgActivity picker = openPicker(R.id.btnLandscape, landView.class, landoffbgActivity.class);
        // With frameval 1, the tap must finish the picker but leave mBenzImage without a
        // BitmapDrawable, so no background is set.
        Const.frameval = 1;
        TestSupport.loadedItem((RecyclerView) picker.findViewById(R.id.recycler_view), 4).performClick();
        assertTrue(picker.isFinishing());
        assertFalse(landView.mBenzImage.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void echoBackgroundIsShownAndMovesWithDragAndPinch() throws Exception {
        echoinneroffbgActivity picker = openPicker(R.id.btnEcho, Echo.class, echoinneroffbgActivity.class);
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        assertEquals(10, grid.getAdapter().getItemCount());
        // Uses item rather than loadedItem, so the click comes right after layout with no wait for
        // a tag.
        TestSupport.item(grid, 6).performClick();
        assertTrue(TestSupport.bitmapOf(Echo.background).sameAs(TestSupport.resource(R.drawable.walls107)));
        assertTrue(picker.isFinishing());

        View background = Echo.background;
        // One pointer moving from (100,100) to (130,150) shifts the view by the delta: 30 across
        // and 50 down.
        background.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        background.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 150));
        assertEquals(30f, background.getTranslationX(), 0.01f);
        assertEquals(50f, background.getTranslationY(), 0.01f);

        // The pointers start 100 apart; moving the second to (330,150) puts them 200 apart, and
        // 200 / 100 gives scale 2.
        background.dispatchTouchEvent(touch(SECOND_DOWN, 130, 150, 230, 150));
        background.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 150, 330, 150));
        assertEquals(2f, background.getScaleX(), 0.01f);
        assertEquals(2f, background.getScaleY(), 0.01f);
    }

    @Test
    public void pinchTogetherShrinksAndADragAfterLiftingResumesWithoutAJump() {
        View view = new View(org.robolectric.RuntimeEnvironment.getApplication());
        View.OnTouchListener listener = new BgMultiTouchListener();
        listener.onTouch(view, touch(MotionEvent.ACTION_DOWN, 0, 0));
        // The pointers start 200 apart and close to 50 apart, so the scale is 50 / 200 = 0.25; the
        // first pointer stays at the origin and the translation stays 0.
        listener.onTouch(view, touch(SECOND_DOWN, 0, 0, 200, 0));
        listener.onTouch(view, touch(MotionEvent.ACTION_MOVE, 0, 0, 50, 0));
        assertEquals(0.25f, view.getScaleX(), 0.01f);
        assertEquals(0f, view.getTranslationX(), 0.01f);

        // After the lift, only the step from (40,40) to (50,60) may count, giving 10 and 20. The
        // first move must become the new reference rather than shift the view by 40.
        listener.onTouch(view, touch(SECOND_UP, 0, 0, 50, 0));
        listener.onTouch(view, touch(MotionEvent.ACTION_MOVE, 40, 40));
        listener.onTouch(view, touch(MotionEvent.ACTION_MOVE, 50, 60));
        assertEquals(10f, view.getTranslationX(), 0.01f);
        assertEquals(20f, view.getTranslationY(), 0.01f);
    }

    @Test
    public void backArrowsCloseBothPickers() throws Exception {
        Activity land = openPicker(R.id.btnLandscape, landView.class, landoffbgActivity.class);
        TestSupport.back(land);
        assertTrue(land.isFinishing());
        Activity echo = openPicker(R.id.btnEcho, Echo.class, echoinneroffbgActivity.class);
        TestSupport.back(echo);
        assertTrue(echo.isFinishing());
    }
}
