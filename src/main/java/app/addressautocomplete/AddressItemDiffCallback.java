package app.addressautocomplete;

import e0.ItemCallback;

/**
 * Both checks use full equals, so any field change makes a suggestion a different item.
 */
public final class AddressItemDiffCallback extends ItemCallback {
    public static final AddressItemDiffCallback INSTANCE = new AddressItemDiffCallback();

    @Override
    public final boolean a(Object oldItem, Object newItem) {
        return ((AddressSuggestion) oldItem).equals((AddressSuggestion) newItem);
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        return ((AddressSuggestion) oldItem).equals((AddressSuggestion) newItem);
    }
}
