/*
 * Backs the collage picker's grid with one tile per photo path. Each bind loads the file's
 * thumbnail through Glide and sets the tile's check box from checkedItems, which is the only state
 * that taps change. A tap toggles its path in that list, so the list keeps the checked paths in
 * tap order. getCheckedItems hands the caller a copy of it.
 */
package com.PeldaTro.Bullet.photoeditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * The collage picker's grid: a thumbnail of each photo with its check state. A tap checks or
 * unchecks the photo.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<String> paths;
    /**
     * Keyed by path, not position, so two tiles with the same path share one check state. The
     * toggle never adds a path twice.
     */
    private final ArrayList<String> checkedItems = new ArrayList<>();

    public ImageAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    /** The checked photos' paths, in the order they were checked. */
    public ArrayList<String> getCheckedItems() {
        // A new list, so the caller can neither reorder nor clear the adapter's own checks.
        return new ArrayList<>(checkedItems);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.image_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String path = paths.get(position);
        Glide.with(context).load(new File(path)).centerCrop().placeholder(R.drawable.loadimg)
                .into(holder.image);
        // Set on every bind because a recycled holder still shows the check of the path it held
        // before.
        holder.check.setChecked(checkedItems.contains(path));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove reports whether the path was checked: if so, it is now unchecked; if not,
                // it is added at the end. Tapping p2, p0, p1 gives [p2, p0, p1]; tapping p0 again
                // gives [p2, p1].
                if (!checkedItems.remove(path)) {
                    checkedItems.add(path);
                }
                holder.check.setChecked(checkedItems.contains(path));
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final CheckBox check;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.tile_image);
            check = (CheckBox) itemView.findViewById(R.id.tile_check);
        }
    }
}
