/*
 * Turns an image tap in the banner pager into a banner click. Both public constructors wrap the
 * given delegate holder in a RowHolder. On each tap, the row's item is read from that holder,
 * treated as BannerItems, and its banner at the tapped position goes to the listener.
 */
package pager;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import java.util.List;

import app.billing.adapter.BannerClickListener;
import app.billing.adapter.BannerItems;
import app.cards.RowHolder;
import hu.renvolio.android.domain.model.Banner;
import hu.renvolio.android.ui.common.ImageClickListener;

/**
 * Hands a tap on the banner pager's image to the listener, as the banner of the holder's row at
 * that position.
 */
public final class ImageListener implements ImageClickListener {
    private final BannerClickListener listener;
    private final RowHolder holder;

    public ImageListener(BannerClickListener listener, AdapterDelegateViewHolder<?> holder) {
        // Either holder kind ends in the same RowHolder, so onImageClicked does not depend on
        // which one was given.
        this(listener, new RowHolder(holder));
    }

    public ImageListener(BannerClickListener listener, AdapterDelegateLayoutContainerViewHolder<?> holder) {
        this(listener, new RowHolder(holder));
    }

    private ImageListener(BannerClickListener listener, RowHolder holder) {
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public void onImageClicked(int position) {
        // The item is read at tap time, so a holder rebound to another row yields that row's
        // banners.
        List<?> banners = ((BannerItems) holder.getItem()).banners;
        // List.get throws if the position is outside the banner list.
        listener.onBannerClicked((Banner) banners.get(position));
    }
}
