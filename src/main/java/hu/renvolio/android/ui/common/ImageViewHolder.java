/*
 * Plain holder for one slider image; the adapter wires image loading and clicks.
 */
package hu.renvolio.android.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageViewHolder(View view) {
        super(view);
    }
}
