/*
 * Lets ListAdapter diff suggestion lists. Both checks use AddressSuggestion.equals, so a row
 * counts as the same item only when every field matches, and any changed field shows as a removal
 * plus an insertion instead of an update.
 */
package app.addressautocomplete;

import androidx.recyclerview.widget.DiffUtil.ItemCallback;

public final class AddressItemDiffCallback extends ItemCallback {
    public static final AddressItemDiffCallback INSTANCE = new AddressItemDiffCallback();

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return ((AddressSuggestion) oldItem).equals((AddressSuggestion) newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return ((AddressSuggestion) oldItem).equals((AddressSuggestion) newItem);
    }
}
