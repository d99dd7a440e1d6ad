/*
 * Drives the collage flow from the launcher under Robolectric. Gallery answers the media
 * provider's authority, so the collage screen's grid lists test PNG files. Each test taps tiles
 * and presses button1, then checks which screen opens, what Const.bitmapArray holds and which
 * toast appears. Every test grants the storage permission first, except the permission test, which
 * feeds onRequestPermissionsResult by hand, and the back-arrow test.
 */
package com.PeldaTro.Bullet.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollageTest {
    private static final String PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW,
            Color.CYAN, Color.MAGENTA, Color.BLACK};

    /** The host's gallery: the media provider's images, as a cursor over the files given. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so that openCollage can fill it before the app queries; setUp clears it for each
         * test.
         */
        static final List<File> photos = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < photos.size(); i++) {
                // Each row is the file's path followed by its index, so the app's query must
                // project exactly two columns in that order. MatrixCursor.addRow rejects a row of
                // any other length.
                cursor.addRow(new Object[]{photos.get(i).getPath(), i});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        Gallery.photos.clear();
        // Registered under MediaStore.AUTHORITY, so the app's gallery queries reach this provider.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /**
     * sizes holds width-height pairs, and pair k becomes a PNG of COLORS[k], so there can be at
     * most seven photos. The method then opens collage from the launcher's button and returns the
     * started screen.
     */
    private collage openCollage(int... sizes) throws Exception {
        for (int i = 0; i < sizes.length; i += 2) {
            Gallery.photos.add(TestSupport.png("photo" + i, sizes[i], sizes[i + 1], COLORS[i / 2]));
        }
        MainActivity main = (MainActivity) TestSupport.launch();
        main.findViewById(R.id.btnCollage).performClick();
        return TestSupport.start(collage.class, TestSupport.next(main, collage.class));
    }

    /**
     * Tapping a position again unchecks it.
     */
    private static void tap(collage screen, int... positions) {
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        for (int position : positions) {
            TestSupport.item(grid, position).performClick();
        }
    }

    private static void assertPhoto(LinearLayout photos, int index, int width, int height, int color) {
        Bitmap photo = TestSupport.bitmapOf((ImageView) photos.getChildAt(index));
        assertEquals(width, photo.getWidth());
        assertEquals(height, photo.getHeight());
        // The centre pixel tells which photo sits at that index.
        assertEquals(color, photo.getPixel(width / 2, height / 2));
    }

    @Test
    public void checkedPhotosOpenTheCollageInCheckedOrder() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        // Red 300x200, green 1200x900 and blue 200x400. Tapping 2, 0, 1 checks them as blue, red,
        // green, and the collage must keep that order.
        collage screen = openCollage(300, 200, 1200, 900, 200, 400);
        tap(screen, 2, 0, 1);
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        assertTrue(((CheckBox) TestSupport.item(grid, 1).findViewById(R.id.tile_check)).isChecked());

        screen.findViewById(R.id.button1).performClick();

        Three three = TestSupport.start(Three.class, TestSupport.next(screen, Three.class));
        LinearLayout photos = three.findViewById(R.id.collage_photos);
        assertEquals(3, photos.getChildCount());
        assertPhoto(photos, 0, 200, 400, Color.BLUE);
        assertPhoto(photos, 1, 300, 200, Color.RED);
        // Green is wider than 600, so it comes out 500 wide and 900 × 500 / 1200 = 375 high.
        assertPhoto(photos, 2, 500, 375, Color.GREEN);
        // Each photo must get a third of the parent's height, within one pixel.
        int share = ((View) photos.getParent()).getHeight() / 3;
        for (int i = 0; i < 3; i++) {
            assertEquals("photo " + i + " has no equal share of the screen", share, photos.getChildAt(i).getHeight(), 1);
        }
    }

    @Test
    public void onePhotoIsRefusedAndTheNextPressHoldsOnlyItsOwnPhotos() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        collage screen = openCollage(100, 100, 120, 80);
        tap(screen, 0);
        screen.findViewById(R.id.button1).performClick();
        assertEquals("Seect Photos Min 2 and Max 6 .", ShadowToast.getTextOfLatestToast());
        // One checked photo is refused with a toast, and nothing starts.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Photo 0 is still checked, so this makes two, and bitmapArray must hold just these two,
        // red then green.
        tap(screen, 1);
        screen.findViewById(R.id.button1).performClick();
        TestSupport.next(screen, Two.class);
        assertEquals(2, Const.bitmapArray.size());
        assertEquals(Color.RED, Const.bitmapArray.get(0).getPixel(0, 0));
        assertEquals(Color.GREEN, Const.bitmapArray.get(1).getPixel(0, 0));
    }

    @Test
    public void aPhotoThatCannotBeReadStopsThePressWithAMessage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        collage screen = openCollage(100, 100, 120, 80);
        tap(screen, 0, 1);
        // Deleting the checked file after the tap makes decoding it fail at the press.
        assertTrue(Gallery.photos.get(1).delete());
        screen.findViewById(R.id.button1).performClick();
        assertEquals("This photo can't be opened.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void eachCountFromTwoToSixOpensItsScreenAndSevenIsRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        // Seven 10x10 photos, one more than the largest accepted count.
        collage screen = openCollage(10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10);
        Class<?>[] screens = {Two.class, Three.class, Four.class, Five.class, Six.class};
        for (int count = 2; count <= 7; count++) {
            for (int position = 0; position < count; position++) {
                tap(screen, position);
            }
            // Reset so that a null latest toast proves the press showed none.
            ShadowToast.reset();
            screen.findViewById(R.id.button1).performClick();
            if (count <= 6) {
                // Count 2 opens Two, and so on up to count 6 opening Six.
                TestSupport.next(screen, screens[count - 2]);
                assertNull(ShadowToast.getTextOfLatestToast());
            } else {
                assertNull(shadowOf(screen).getNextStartedActivity());
                assertEquals("Seect Photos Min 2 and Max 6 .", ShadowToast.getTextOfLatestToast());
            }
            for (int position = 0; position < count; position++) {
                tap(screen, position);
            }
        }
    }

    @Test
    public void onlyPhotosWiderThan600AreScaledTo500Wide() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        // 600 wide is at the limit and is kept as is. 601x601 goes to 500 wide and 601 × 500 / 601
        // = 500 high, keeping the ratio.
        collage screen = openCollage(600, 100, 601, 601);
        tap(screen, 0, 1);
        screen.findViewById(R.id.button1).performClick();
        assertEquals(600, Const.bitmapArray.get(0).getWidth());
        assertEquals(100, Const.bitmapArray.get(0).getHeight());
        assertEquals(500, Const.bitmapArray.get(1).getWidth());
        assertEquals(500, Const.bitmapArray.get(1).getHeight());
    }

    @Test
    public void refusedPermissionShowsRationaleOrSettingsHintAndGrantFillsGrid() throws Exception {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        String rationale = RuntimeEnvironment.getApplication().getString(R.string.permission_rationale);
        collage screen = openCollage(10, 10, 20, 20);
        // Without the grant, opening the screen requests the permission and leaves the grid
        // without an adapter.
        assertEquals(PERMISSION, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter());

        screen.onRequestPermissionsResult(123, new String[]{PERMISSION}, new int[]{PackageManager.PERMISSION_DENIED});
        // Denied with no rationale to show, the screen gives the settings hint toast.
        assertEquals("Go to settings and enable permission", ShadowToast.getTextOfLatestToast());

        shadowOf(packages).setShouldShowRequestPermissionRationale(PERMISSION, true);
        screen.onRequestPermissionsResult(123, new String[]{PERMISSION}, new int[]{PackageManager.PERMISSION_DENIED});
        // The rationale is shown after the main looper runs its pending work.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.showsText(screen.getWindow().getDecorView(), rationale));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        screen.onRequestPermissionsResult(123, new String[]{PERMISSION}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once granted, the grid fills with the two gallery photos.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void backArrowClosesTheScreen() throws Exception {
        // No photos and no grant are needed; the back arrow finishes collage.
        collage screen = openCollage();
        TestSupport.back(screen);
        assertTrue(screen.isFinishing());
    }
}
