/*
 * Holds back a Glide image load until the bound item view has been laid out wider than 300 pixels.
 * It then loads the URL into the item's image view and unregisters itself, so each registration
 * loads the image at most once.
 */
package hu.renvolio.android.ui.common;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import timber.log.Timber;
import hu.renvolio.android.R;

public final class ImageLoadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ImageViewHolder holder;
    public final String url;

    public ImageLoadLayoutListener(ImageViewHolder imageViewHolder, String url) {
        this.holder = imageViewHolder;
        this.url = url;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Runs on every layout pass, including passes where the width is still too small.
        Timber.d("itw: " + holder.itemView.getWidth() + ", ith: " + holder.itemView.getHeight(), new Object[0]);
        // Load the image only once the item has a usable width.
        if (holder.itemView.getWidth() > 300) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(holder.itemView).as(Drawable.class).load(url);
            View itemView = holder.itemView;
            requestBuilder.into((AppCompatImageView) itemView.findViewById(R.id.image));
            // Removing the listener stops later layout passes from starting another load. While
            // the width stays at 300 or less, the listener stays registered and fires again on the
            // next pass.
            itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
