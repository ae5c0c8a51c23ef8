/*
 * Displays the shop's pictures as a vertical list of image rows. onCreateViewHolder builds each
 * row as a bare ImageView in code, with no layout file. onBindViewHolder has Glide load the URL at
 * that row's position into it.
 */
package com.dorrivik.wujigou.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The shop's introduction pictures, one under another at full width and their own height. The
 * adapter keeps the caller's list of image URLs.
 */
public class StoreDescAdapter extends RecyclerView.Adapter<StoreDescAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never reached with
     * a null list.
     */
    private final List<String> images;

    public StoreDescAdapter(List<String> images) {
        this.images = images;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The width fills the list and the height follows the content. With setAdjustViewBounds
        // the height becomes the scaled height of the picture, so an 800×1200 image in a
        // 400-pixel-wide row ends up 600 pixels high.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide ties the request to the view, so when a row is recycled this load replaces the one
        // left from its earlier position.
        Glide.with(holder.imageView.getContext()).load(images.get(position)).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
