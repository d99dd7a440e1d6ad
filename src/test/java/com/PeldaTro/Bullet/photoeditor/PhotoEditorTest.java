/*
 * Checks the main photo editor under Robolectric. Each test launches the app and answers the
 * gallery pick with a 60x40 white PNG to open ColorsView, then drives its sticker category list or
 * background picker. Results are read from state the screens share: Const.stickerbmp,
 * ColorsView.mBenzImage, colorclick, and the intents each activity started. Const.frameval is
 * static and one test sets it to 1, so it is reset after each test.
 */
package com.PeldaTro.Bullet.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {
    @After
    public void tearDown() {
        Const.frameval = 0;
    }

    private static ColorsView openEditor() throws Exception {
        return TestSupport.pickInto(TestSupport.launch(), R.id.btnPhotoEditor,
                TestSupport.png("editor", 60, 40, Color.WHITE), ColorsView.class);
    }

    /**
     * TestSupport.item lays the list out at the position first, so a view holder exists even for a
     * category that starts off screen.
     */
    private static void tapCategory(ColorsView editor, int position) {
        TestSupport.item((RecyclerView) editor.findViewById(R.id.sticker_list), position)
                .findViewById(R.id.image).performClick();
    }

    private static inneroffbgActivity openBackgrounds(ColorsView editor) {
        editor.findViewById(R.id.btnBackgrounds).performClick();
        return TestSupport.start(inneroffbgActivity.class, TestSupport.next(editor, inneroffbgActivity.class));
    }

    @Test
    public void stickerChosenInACategoryIsShownOnThePhoto() throws Exception {
        ColorsView editor = openEditor();
        tapCategory(editor, 4);
        offStActivity stickers = TestSupport.start(offStActivity.class, TestSupport.next(editor, offStActivity.class));
        assertEquals("Sun Glasses", ((TextView) stickers.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView grid = stickers.findViewById(R.id.recycler_view);
        assertEquals(6, grid.getAdapter().getItemCount());

        // Sticker 2 must become Const.stickerbmp with the pixels of stick33 and close the picker,
        // which then starts a fresh ColorsView.
        TestSupport.item(grid, 2).performClick();
        assertTrue(Const.stickerbmp.sameAs(TestSupport.resource(R.drawable.stick33)));
        assertTrue(stickers.isFinishing());
        ColorsView withSticker = TestSupport.start(ColorsView.class, TestSupport.next(stickers, ColorsView.class));
        FrameLayout frame = withSticker.findViewById(R.id.editor_frame);
        // Uses assertSame rather than sameAs: the frame's last child must show the very Bitmap
        // object held in Const.stickerbmp.
        assertSame(Const.stickerbmp, TestSupport.bitmapOf((ImageView) frame.getChildAt(frame.getChildCount() - 1)));

        // With old_bitmap cleared, tapping the same category must start no activity at all.
        Const.old_bitmap = null;
        tapCategory(withSticker, 4);
        assertNull(shadowOf(withSticker).getNextStartedActivity());
    }

    @Test
    public void everyCategoryOpensItsOwnStickerSet() throws Exception {
        ColorsView editor = openEditor();
        RecyclerView categories = editor.findViewById(R.id.sticker_list);
        View first = categories.getLayoutManager().findViewByPosition(1);
        // Position 1 must be laid out and end within the list's width, so that a category sits
        // beside slot 0.
        assertTrue("no category beside the ad slot", first != null && first.getRight() <= categories.getWidth());
        List<String> opened = new ArrayList<>();
        for (int position = 0; position < categories.getAdapter().getItemCount(); position++) {
            // Positions 0, 6, 12 and so on report view type 1 and are skipped, so no category is
            // opened for them.
            if (position % 6 == 0) {
                assertEquals(1, categories.getAdapter().getItemViewType(position));
                continue;
            }
            // index counts only the categories opened so far, so it skips the type 1 slots. For
            // example, position 7 gives index 5, after positions 1 to 5 gave 0 to 4.
            int index = opened.size();
            tapCategory(editor, position);
            Intent intent = TestSupport.next(editor, offStActivity.class);
            opened.add(intent.getStringExtra("categoryname"));
            RecyclerView grid = TestSupport.start(offStActivity.class, intent).findViewById(R.id.recycler_view);
            List<Integer> set = new ArrayList<>();
            for (int k = 0; k < grid.getAdapter().getItemCount(); k++) {
                ImageView sticker = TestSupport.item(grid, k).findViewById(R.id.item_sticker);
                // Robolectric's drawable shadow gives the resource id each sticker drawable was
                // made from, so the sets are compared by id.
                set.add(shadowOf(sticker.getDrawable()).getCreatedFromResId());
            }
            assertEquals(6, set.size());
            // Each set must hold six stickers and include the category's entry in
            // Const.mBenzstickerlist; the category name serves as the failure message.
            assertTrue(opened.get(index), set.contains(Const.mBenzstickerlist[index]));
        }
        // The category names must match Const.list exactly, in both order and count.
        assertEquals(java.util.Arrays.asList(Const.list), opened);
    }

    @Test
    public void backgroundChosenInThePickerIsShownBehindThePhoto() throws Exception {
        ColorsView editor = openEditor();
        inneroffbgActivity picker = openBackgrounds(editor);
        assertEquals("Backgrounds", ((TextView) picker.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        assertTrue(grid.getAdapter() instanceof innerbgs_ofline);
        // The grid has 25 entries, and positions 0, 6, 12, 18 and 24 must report view type 1.
        assertEquals(25, grid.getAdapter().getItemCount());
        for (int slot = 0; slot <= 24; slot += 6) {
            assertEquals(1, grid.getAdapter().getItemViewType(slot));
        }

        // Set to true first, so the later false proves the tap cleared it; item 5 must put walls75
        // into mBenzImage.
        ColorsView.colorclick = true;
        TestSupport.loadedItem(grid, 5).performClick();
        assertTrue(TestSupport.bitmapOf(ColorsView.mBenzImage).sameAs(TestSupport.resource(R.drawable.walls75)));
        assertFalse(ColorsView.colorclick);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void withFramevalOneTheBackgroundTapOnlyClosesThePicker() throws Exception {
        ColorsView editor = openEditor();
        inneroffbgActivity picker = openBackgrounds(editor);
        // Set only after the picker is open. The tap must then just finish it, leaving mBenzImage
        // without a BitmapDrawable.
        Const.frameval = 1;
        TestSupport.loadedItem((RecyclerView) picker.findViewById(R.id.recycler_view), 5).performClick();
        assertTrue(picker.isFinishing());
        assertFalse(ColorsView.mBenzImage.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void backArrowsCloseBothPickers() throws Exception {
        ColorsView editor = openEditor();
        inneroffbgActivity backgrounds = openBackgrounds(editor);
        TestSupport.back(backgrounds);
        assertTrue(backgrounds.isFinishing());

        // Category 1 is tapped on the same editor after the background picker closes, and the
        // sticker picker it opens has its back control checked the same way.
        tapCategory(editor, 1);
        offStActivity stickers = TestSupport.start(offStActivity.class, TestSupport.next(editor, offStActivity.class));
        TestSupport.back(stickers);
        assertTrue(stickers.isFinishing());
    }
}
