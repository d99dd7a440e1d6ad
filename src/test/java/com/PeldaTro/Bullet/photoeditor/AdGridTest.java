/*
 * Runs the six ad-carrying grid adapters through the same checks under Robolectric. Each is built
 * over newMovie items made from the WALLS drawables and a list of fake native ads, shown in a
 * RecyclerView of a bare activity, and bound one position at a time. The first test checks where
 * ad slots fall, that every item appears once and in order, and what a tap reports. The second
 * checks what an ad slot shows and whether the adapter keeps the first ad it bound, both online
 * and offline.
 */
package com.PeldaTro.Bullet.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdGridTest {
    /**
     * Twenty drawables; items(count) reads WALLS[i], so a list can hold at most this many
     * backgrounds.
     */
    private static final int[] WALLS = {R.drawable.walls101, R.drawable.walls102, R.drawable.walls103,
            R.drawable.walls104, R.drawable.walls105, R.drawable.walls106, R.drawable.walls107,
            R.drawable.walls108, R.drawable.walls109, R.drawable.walls110, R.drawable.walls111,
            R.drawable.walls112, R.drawable.walls113, R.drawable.walls114, R.drawable.walls115,
            R.drawable.walls116, R.drawable.walls117, R.drawable.walls118, R.drawable.walls119,
            R.drawable.walls120};

    /** An adapter under test: how to make it over a list of items, and its ad frequency. */
    private static final class Grid {
        final String name;
        final Maker make;
        /**
         * Every position divisible by this, 0 included, is an ad slot; the other positions hold
         * items in order.
         */
        final int frequency;

        Grid(String name, Maker make, int frequency) {
            this.name = name;
            this.make = make;
            this.frequency = frequency;
        }
    }

    private interface Maker {
        RecyclerView.Adapter<?> make(Context context, List<Object> items, List<UnifiedNativeAd> ads);
    }

    /** The first count backgrounds as items. */
    private static List<Object> items(int count) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // The item id is i and the genre is 100 + i, so a tap reporting i shows that the
            // adapter passes the item id rather than the genre.
            items.add(new newMovie(i, "bg", WALLS[i], 100 + i));
        }
        return items;
    }

    /** Records each tap as {drawable id, item id}; one listener serves every grid's interface. */
    private static final class Taps extends ArrayList<int[]> implements echobgs_ofline.OnRecyclerViewItemClickListener,
            innerframes_ofline.OnRecyclerViewItemClickListener, newbgs_ofline.OnRecyclerViewItemClickListener,
            innerbgs_ofline.OnRecyclerViewItemClickListener, landbgs_ofline.OnRecyclerViewItemClickListener {
        @Override
        public void onItemClick(View view, int imageLink, int id) {
            add(new int[]{imageLink, id});
        }
    }

    private static final Taps taps = new Taps();

    /** The grids; each one that reports taps has a listener recording them. */
    private static List<Grid> allGrids() {
        List<Grid> grids = new ArrayList<>();
        grids.add(new Grid("echobgs_ofline", (c, items, ads) -> {
            echobgs_ofline a = new echobgs_ofline(c, items, ads);
            a.setOnItemClickListener(taps);
            return a;
        }, 8));
        grids.add(new Grid("innerframes_ofline", (c, items, ads) -> {
            innerframes_ofline a = new innerframes_ofline(c, items, ads);
            a.setOnItemClickListener(taps);
            return a;
        }, 8));
        grids.add(new Grid("newbgs_ofline", (c, items, ads) -> {
            newbgs_ofline a = new newbgs_ofline(c, items, ads);
            a.setOnItemClickListener(taps);
            return a;
        }, 9));
        grids.add(new Grid("innerbgs_ofline", (c, items, ads) -> {
            innerbgs_ofline a = new innerbgs_ofline(c, items, ads);
            a.setOnItemClickListener(taps);
            return a;
        }, 6));
        grids.add(new Grid("landbgs_ofline", (c, items, ads) -> {
            landbgs_ofline a = new landbgs_ofline(c, items, ads);
            a.setOnItemClickListener(taps);
            return a;
        }, 8));
        // catAdapter02 gets no listener, so its taps are performed but not checked.
        grids.add(new Grid("catAdapter02", (c, items, ads) -> new catAdapter02(c, items, ads), 6));
        return grids;
    }

    /** A list of an activity holding the grid's adapter. */
    private static RecyclerView show(Grid grid, List<Object> items, List<UnifiedNativeAd> ads) {
        // The set-up activity serves only as the context. The list is never attached to a window,
        // so bind makes its views itself.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(grid.make.make(activity, items, ads));
        return list;
    }

    /** Binds the adapter's view for the position alone, as the list does when it shows it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The view type is asked first so that an ad position gets the ad holder and an item
        // position gets the item holder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * A fake ad with a fixed body and call to action. A null icon makes getIcon return null, and
     * the tests expect the slot to answer that by hiding its icon view.
     */
    private static UnifiedNativeAd ad(String headline, Drawable icon) {
        return new UnifiedNativeAd() {
            @Override
            public String getHeadline() {
                return headline;
            }

            @Override
            public String getBody() {
                return "Body";
            }

            @Override
            public String getCallToAction() {
                return "Install";
            }

            @Override
            public NativeAd.Image getIcon() {
                return icon == null ? null : new NativeAd.Image() {
                    @Override
                    public Drawable getDrawable() {
                        return icon;
                    }
                };
            }

            @Override
            public VideoController getVideoController() {
                return new VideoController();
            }
        };
    }

    /** Short and long lists: each item has one position, in order between the ad slots, and a
     *  tap before its image has loaded reports its drawable and item id. */
    @Test
    public void everyItemHasOnePositionAndATapBeforeItsImageLoadsReportsIt() {
        for (Grid grid : allGrids()) {
            // Five items fit before the second ad slot for every frequency here, while twenty span
            // several slots. With frequency 8, twenty items take positions 1-7, 9-15 and 17-22
            // around ads at 0, 8 and 16, so the count must be 23.
            for (int size : new int[]{5, WALLS.length}) {
                RecyclerView list = show(grid, items(size), Collections.emptyList());
                boolean reportsTaps = !(list.getAdapter() instanceof catAdapter02);
                int items = 0;
                taps.clear();
                for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                    boolean adSlot = position % grid.frequency == 0;
                    // Ad slots must report view type 1, and item positions must report 0.
                    assertEquals(grid.name, adSlot ? 1 : 0, list.getAdapter().getItemViewType(position));
                    View view = bind(list, position);
                    if (!adSlot) {
                        view.performClick();
                        if (reportsTaps) {
                            // The nth item tapped is the nth entry of taps, so its drawable must
                            // be WALLS[n] and its id n, which also checks the order.
                            assertEquals(grid.name + " " + position, WALLS[items], taps.get(items)[0]);
                            assertEquals(grid.name + " " + position, items, taps.get(items)[1]);
                        }
                        items++;
                    }
                }
                // Counting the non-ad positions catches an item that was dropped or shown twice.
                assertEquals(grid.name + " of " + size, size, items);
            }
        }
    }

    @Test
    public void adSlotShowsTheAdAndCachesItOnlyWhileOnlineWithoutChangingTheCount() {
        ConnectivityManager connectivity = (ConnectivityManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default network, kept so it can be restored after the offline half of each grid.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        Drawable icon = new ColorDrawable(Color.MAGENTA);
        for (Grid grid : allGrids()) {
            // A mutable list so that ads.set can swap the ad after a bind.
            List<UnifiedNativeAd> ads = new ArrayList<>(Collections.singletonList(ad("Headline", null)));
            RecyclerView list = show(grid, items(WALLS.length), ads);
            int count = list.getAdapter().getItemCount();
            View slot = bind(list, 0);
            assertEquals(grid.name, "Headline", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
            assertEquals(grid.name, "Body", ((TextView) slot.findViewById(R.id.ad_body)).getText().toString());
            assertEquals(grid.name, "Install", ((TextView) slot.findViewById(R.id.ad_call_to_action)).getText().toString());
            // The ad has no icon, so the slot hides the icon view.
            assertEquals(grid.name, View.INVISIBLE, slot.findViewById(R.id.ad_icon).getVisibility());
            // Binding an ad slot leaves the adapter's count unchanged.
            assertEquals(grid.name, count, list.getAdapter().getItemCount());
            ads.set(0, ad("Next", null));
            // Online, a rebind after the swap still shows the first headline, so the slot keeps
            // the ad it bound.
            assertEquals(grid.name, "Headline", ((TextView) bind(list, 0).findViewById(R.id.ad_headline)).getText().toString());

            ads.set(0, ad("Headline", icon));
            // A fresh grid, so nothing is kept from the online half before the network goes away.
            list = show(grid, items(WALLS.length), ads);
            // The network is dropped before the first bind, so this grid binds offline.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            ImageView iconView = bind(list, 0).findViewById(R.id.ad_icon);
            assertEquals(grid.name, View.VISIBLE, iconView.getVisibility());
            // An ad with an icon shows that exact drawable.
            assertSame(grid.name, icon, iconView.getDrawable());
            ads.set(0, ad("Next", null));
            // Offline, the swapped ad shows on the next bind, so nothing was kept.
            assertEquals(grid.name, "Next", ((TextView) bind(list, 0).findViewById(R.id.ad_headline)).getText().toString());
            assertEquals(grid.name, count, list.getAdapter().getItemCount());
            // Restored so that the next grid's first half runs online again.
            shadowOf(connectivity).setActiveNetworkInfo(online);
        }
    }
}
