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
import java.util.function.BiFunction;

@RunWith(RobolectricTestRunner.class)
public class AdGridTest {
    private static final int[] WALLS = {R.drawable.walls101, R.drawable.walls102, R.drawable.walls103,
            R.drawable.walls104, R.drawable.walls105, R.drawable.walls106, R.drawable.walls107,
            R.drawable.walls108, R.drawable.walls109, R.drawable.walls110, R.drawable.walls111,
            R.drawable.walls112, R.drawable.walls113, R.drawable.walls114, R.drawable.walls115,
            R.drawable.walls116, R.drawable.walls117, R.drawable.walls118, R.drawable.walls119,
            R.drawable.walls120};

    /** An adapter under test: how to make it, its ad frequency and its extra count. */
    private static final class Grid {
        final String name;
        final BiFunction<Context, List<UnifiedNativeAd>, RecyclerView.Adapter<?>> make;
        final int frequency, extra;

        Grid(String name, BiFunction<Context, List<UnifiedNativeAd>, RecyclerView.Adapter<?>> make, int frequency, int extra) {
            this.name = name;
            this.make = make;
            this.frequency = frequency;
            this.extra = extra;
        }
    }

    private static List<Object> items() {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < WALLS.length; i++) {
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

    /** The grids that report taps, each with a listener recording them. */
    private static List<Grid> tapGrids() {
        List<Grid> grids = new ArrayList<>();
        grids.add(new Grid("echobgs_ofline", (c, ads) -> {
            echobgs_ofline a = new echobgs_ofline(c, items(), ads);
            a.setOnItemClickListener(taps);
            return a;
        }, 8, 2));
        grids.add(new Grid("innerframes_ofline", (c, ads) -> {
            innerframes_ofline a = new innerframes_ofline(c, items(), ads);
            a.setOnItemClickListener(taps);
            return a;
        }, 8, 2));
        grids.add(new Grid("newbgs_ofline", (c, ads) -> {
            newbgs_ofline a = new newbgs_ofline(c, items(), ads);
            a.setOnItemClickListener(taps);
            return a;
        }, 9, 2));
        grids.add(new Grid("innerbgs_ofline", (c, ads) -> {
            innerbgs_ofline a = new innerbgs_ofline(c, items(), ads);
            a.setOnItemClickListener(taps);
            return a;
        }, 6, 5));
        grids.add(new Grid("landbgs_ofline", (c, ads) -> {
            landbgs_ofline a = new landbgs_ofline(c, items(), ads);
            a.setOnItemClickListener(taps);
            return a;
        }, 8, 3));
        return grids;
    }

    private static List<Grid> allGrids() {
        List<Grid> grids = tapGrids();
        grids.add(new Grid("catAdapter02", (c, ads) -> new catAdapter02(c, items(), ads), 6, 4));
        return grids;
    }

    /** A list of an activity holding the grid's adapter. */
    private static RecyclerView show(Grid grid, List<UnifiedNativeAd> ads) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(grid.make.apply(activity, ads));
        return list;
    }

    /** Binds the adapter's view for the position alone, as the list does when it shows it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static UnifiedNativeAd ad(Drawable icon) {
        return new UnifiedNativeAd() {
            @Override
            public String getHeadline() {
                return "Headline";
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

    @Test
    public void itemPositionsSkipTheAdSlotsAndTapsReportDrawableAndItemId() {
        for (Grid grid : tapGrids()) {
            RecyclerView list = show(grid, Collections.emptyList());
            int count = list.getAdapter().getItemCount();
            assertEquals(grid.name, WALLS.length + grid.extra, count);
            for (int position = 0; position < count; position++) {
                boolean adSlot = position % grid.frequency == 0;
                assertEquals(grid.name, adSlot ? 1 : 0, list.getAdapter().getItemViewType(position));
                if (!adSlot) {
                    View item = TestSupport.loadedItem(list, position);
                    int index = position - position / grid.frequency - 1;
                    taps.clear();
                    item.performClick();
                    assertEquals(grid.name + " " + position, WALLS[index], taps.get(0)[0]);
                    assertEquals(grid.name + " " + position, index, taps.get(0)[1]);
                }
            }
        }
    }

    @Test
    public void adSlotShowsTheAdAndCachesItOnlyWhileOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        Drawable icon = new ColorDrawable(Color.MAGENTA);
        for (Grid grid : allGrids()) {
            RecyclerView list = show(grid, Collections.singletonList(ad(null)));
            View slot = bind(list, 0);
            assertEquals(grid.name, "Headline", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
            assertEquals(grid.name, "Body", ((TextView) slot.findViewById(R.id.ad_body)).getText().toString());
            assertEquals(grid.name, "Install", ((TextView) slot.findViewById(R.id.ad_call_to_action)).getText().toString());
            assertEquals(grid.name, View.INVISIBLE, slot.findViewById(R.id.ad_icon).getVisibility());
            assertEquals(grid.name, WALLS.length + 1, list.getAdapter().getItemCount());

            list = show(grid, Collections.singletonList(ad(icon)));
            shadowOf(connectivity).setActiveNetworkInfo(null);
            ImageView iconView = bind(list, 0).findViewById(R.id.ad_icon);
            assertEquals(grid.name, View.VISIBLE, iconView.getVisibility());
            assertSame(grid.name, icon, iconView.getDrawable());
            assertEquals(grid.name, WALLS.length + grid.extra, list.getAdapter().getItemCount());
            shadowOf(connectivity).setActiveNetworkInfo(online);
        }
    }
}
