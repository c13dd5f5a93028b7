/*
 * List adapter over image URL strings for a slider. Each created holder inflates the image item
 * layout and attaches a click listener to its root card. Each bind does not load the image
 * directly: it registers an ImageLoadLayoutListener, which loads the image once the item is wide
 * enough.
 */
package hu.renvolio.android.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

import clicks.IndexedClickListener;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import hu.renvolio.android.R;

public final class ImageSliderAdapter extends ListAdapter<String, RecyclerView.ViewHolder> {
    /**
     * Tap callback assigned from outside the adapter. It stays null until a caller sets it.
     */
    public ImageClickListener listener;

    /**
     * The given item callback decides how list updates submitted to this adapter are diffed.
     */
    public ImageSliderAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    // Binds the image URL at the given position to the holder.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ImageViewHolder.
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        String url = getItem(position);
        Intrinsics.checkNotNullExpressionValue(url, "url");
        // Each bind adds a fresh layout listener. That listener removes itself only after loading,
        // so rebinding before the item exceeds 300 pixels leaves more than one listener
        // registered.
        imageViewHolder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ImageLoadLayoutListener(imageViewHolder, url));
    }

    // Creates the holder for a single image item.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        final ImageViewHolder holder = new ImageViewHolder(view);
        ((MaterialCardView) view.findViewById(R.id.rootCard)).setOnClickListener(new IndexedClickListener(9, this, holder));
        return holder;
    }
}
