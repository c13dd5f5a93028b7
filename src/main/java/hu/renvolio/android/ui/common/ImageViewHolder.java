package hu.renvolio.android.ui.common;

import android.view.View;

import e0.ViewHolder;

/**
 * Plain holder for one image item; adds nothing beyond ViewHolder.
 */
public final class ImageViewHolder extends ViewHolder {
    public ImageViewHolder(View view) {
        super(view);
    }
}
