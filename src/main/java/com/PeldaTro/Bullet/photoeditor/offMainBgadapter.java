/*
 * Shows one tile per drawable id in images, using innerbgs_ofline's holder over the gallery
 * layout, and hands the tapped id to whatever listener is set. There are no ad slots: the item
 * count equals the array length, and position n shows images[n].
 */
package com.PeldaTro.Bullet.photoeditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid of bundled drawables. A tap reports the tapped drawable's resource id.
 */
public class offMainBgadapter extends RecyclerView.Adapter<innerbgs_ofline.ViewHolder> {
    private final int[] images;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public offMainBgadapter(Context context, int[] images, String[] names) {
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    @Override
    public innerbgs_ofline.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new innerbgs_ofline.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(innerbgs_ofline.ViewHolder holder, int position) {
        final int image = images[position];
        holder.imageView.setImageResource(image);
        // The drawable is set at once from resources, so the tile's progress view is hidden
        // straight away.
        holder.progress.setVisibility(View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still gets taps. With
                // none set, a tap does nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, image);
                }
            }
        });
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int imageLink);
    }
}
