package com.PeldaTro.Bullet.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers shared by the tests: photos the run writes, the launcher's pick, and waiting. */
final class TestSupport {
    private TestSupport() {
    }

    /** Writes a PNG of one colour and returns its file. */
    static File png(String name, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The file sits in the app's files directory, so a second call with the same name
        // overwrites the first.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Starts the activity that answers the launcher intent, as Android does. */
    static Activity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first matching activity is taken; with none, get(0) throws
        // IndexOutOfBoundsException.
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        try {
            // The launcher intent is handed on, so the activity sees ACTION_MAIN as on a phone.
            return start(Class.forName(name).asSubclass(Activity.class), launcher);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity that the given one started, checked to be of the given class. */
    static Intent next(Activity from, Class<?> expected) {
        // This removes the intent from the queue, so each call gives the one after.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps an editor button of the launcher, answers the gallery pick with the photo, and
     *  starts the editor that the launcher opens. */
    static <T extends Activity> T pickInto(Activity main, int button, File photo, Class<T> editor) {
        main.findViewById(button).performClick();
        // An intent started for a result sits in both queues; both are drained here so next()
        // below sees the editor, not the pick.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(pick.intent, shadowOf(main).getNextStartedActivity());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        return start(editor, next(main, editor));
    }

    /** Taps the title bar's back control once its word is seen laid out in full. */
    static void back(Activity screen) {
        // imgBack is a group whose first child is the word; the click goes to the group.
        TextView word = (TextView) ((ViewGroup) screen.findViewById(R.id.imgBack)).getChildAt(0);
        assertTrue("the back word is cut off", word.isShown() && word.getHeight() >= word.getLineHeight());
        ((View) word.getParent()).performClick();
    }

    /** Runs the main looper until the condition holds, for Glide's and Picasso's workers. */
    static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of 10 ms sleep and 10 ms looper time, about 5 s of wall time; the
        // sleep lets worker threads run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lays a list out, scrolled to the position, and returns the view there. A vertical grid
     *  is made tall enough to hold every item, so no view is recycled with another's tag. */
    static View item(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 20000);
        // The size is exactly 1080 x 20000; an item that was not laid out gives no holder, and
        // this throws.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The item at the position once it is clickable: its image loaded and tagged. */
    static View loadedItem(RecyclerView grid, int position) {
        View item = item(grid, position);
        waitFor(() -> item.getTag() != null);
        return item;
    }

    /** Whether a view in the tree shows the text. */
    static boolean showsText(View view, String text) {
        // A hidden match counts as not shown, and the search goes on in later siblings.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static Bitmap bitmapOf(ImageView view) {
        // Throws ClassCastException if the view shows anything but a BitmapDrawable, and
        // NullPointerException if it shows nothing.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static Bitmap resource(int id) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id);
    }
}
