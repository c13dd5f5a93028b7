/*
 * Row holder that keeps the suggestion last bound to it, or null if the bound item was null.
 */
package app.addressautocomplete;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class AddressSuggestionViewHolder extends ViewHolder {
    public AddressSuggestion suggestion;

    public AddressSuggestionViewHolder(View view) {
        super(view);
    }
}
