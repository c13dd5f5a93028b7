/*
 * Routes a click on a premise list row to one ListingItemListener callback, picked by an action
 * code fixed at construction. Each click reads the holder's current item, so a recycled row
 * reports the premise it is bound to at that moment, not the one present when the handler was
 * made.
 */
package rendaza;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder;

import kotlin.jvm.internal.Intrinsics;

import ui.premise.PremisePresentationModel;

public final class ItemClickHandler implements View.OnClickListener {
    /**
     * Picks the callback. Values 0 and 1 each have their own method, and any other value falls
     * through to onPremiseClicked. ServiceItemBinder passes 3 to 6.
     */
    public final int action;
    /**
     * When this is null, every click is ignored without error.
     */
    public final ListingItemListener listener;
    public final AdapterDelegateLayoutContainerViewHolder holder;

    /**
     * Arguments arrive as listener, holder, action, which differs from the order of the field
     * declarations.
     */
    public ItemClickHandler(ListingItemListener listingItemListener, AdapterDelegateLayoutContainerViewHolder delegateViewHolder, int i10) {
        this.action = i10;
        this.listener = listingItemListener;
        this.holder = delegateViewHolder;
    }

    // Action 0 starts a dictation, 1 a photo dictation, every other value opens the premise
    @Override
    public final void onClick(View view) {
        ListingItemListener listingItemListener;
        switch (this.action) {
            case 0:
                // The Kotlin runtime throws here if holder is null, before the listener is
                // checked, and each branch repeats this check.
                Intrinsics.checkNotNullParameter(this.holder, "$this_adapterDelegateLayoutContainer");
                ListingItemListener listingItemListener2 = this.listener;
                if (listingItemListener2 != null) {
                    // The item is cast at click time, so a holder bound to a non-premise item
                    // fails here with ClassCastException.
                    listingItemListener2.onDictateClicked((PremisePresentationModel) this.holder.getItem());
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.holder, "$this_adapterDelegateLayoutContainer");
                ListingItemListener listingItemListener3 = this.listener;
                if (listingItemListener3 != null) {
                    listingItemListener3.onZenteToClicked((PremisePresentationModel) this.holder.getItem());
                    return;
                }
                return;
            // Cases 2 through 5 and default only check the listener and break, sharing the single
            // onPremiseClicked call after the switch. Action 3 reaches it the same way action 6
            // does.
            case 2:
                Intrinsics.checkNotNullParameter(this.holder, "$this_adapterDelegateLayoutContainer");
                listingItemListener = this.listener;
                if (listingItemListener != null) {
                    break;
                } else {
                    return;
                }
            case 3:
                Intrinsics.checkNotNullParameter(this.holder, "$this_adapterDelegateLayoutContainer");
                listingItemListener = this.listener;
                if (listingItemListener != null) {
                    break;
                } else {
                    return;
                }
            case 4:
                Intrinsics.checkNotNullParameter(this.holder, "$this_adapterDelegateLayoutContainer");
                listingItemListener = this.listener;
                if (listingItemListener != null) {
                    break;
                } else {
                    return;
                }
            case 5:
                Intrinsics.checkNotNullParameter(this.holder, "$this_adapterDelegateLayoutContainer");
                listingItemListener = this.listener;
                if (listingItemListener != null) {
                    break;
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(this.holder, "$this_adapterDelegateLayoutContainer");
                listingItemListener = this.listener;
                if (listingItemListener != null) {
                    break;
                } else {
                    return;
                }
        }
        listingItemListener.onPremiseClicked((PremisePresentationModel) this.holder.getItem());
    }
}
