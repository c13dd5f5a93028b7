/*
 * Shows AddressSuggestion rows in a RecyclerView for ProfileAddressAutocompleteFragment. List
 * updates are diffed with AddressItemDiffCallback. Each new holder gets one click listener tied to
 * that holder and this adapter, and binding both draws the row and stores its suggestion on the
 * holder.
 */
package app.addressautocomplete;

import hu.renvolio.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import clicks.IndexedClickListener;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.ui.profile.profiledetails.profileeditor.profileaddressautocomplete.ProfileAddressAutocompleteFragment;

public final class AddressSuggestionAdapter extends ListAdapter {
    /**
     * Fragment passed in at construction, which must not be null.
     */
    public final ProfileAddressAutocompleteFragment listener;

    public AddressSuggestionAdapter(ProfileAddressAutocompleteFragment listener) {
        super(AddressItemDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        AddressSuggestionViewHolder suggestionHolder = (AddressSuggestionViewHolder) holder;
        AddressSuggestion item = (AddressSuggestion) getItem(position);
        // Stored before the null check, so a null item also clears the suggestion left over from
        // an earlier bind.
        suggestionHolder.suggestion = item;
        if (item != null) {
            View view = suggestionHolder.itemView;
            ((AppCompatImageView) view.findViewById(R.id.leftIcon)).setImageResource(item.leftIcon);
            ((TextView) view.findViewById(R.id.titleTextView)).setText(item.title);
            TextView titleSubtitleDividerTextView = (TextView) view.findViewById(R.id.titleSubtitleDividerTextView);
            Intrinsics.checkNotNullExpressionValue(titleSubtitleDividerTextView, "itemView.titleSubtitleDividerTextView");
            // 0 is VISIBLE and 8 is GONE. The divider and the subtitle hide together when subtitle
            // is null, so street rows from SuggestionMapper, which always have a null subtitle,
            // show only the icon and title.
            titleSubtitleDividerTextView.setVisibility(item.subtitle != null ? 0 : 8);
            TextView subtitleTextView = (TextView) view.findViewById(R.id.subtitleTextView);
            Intrinsics.checkNotNullExpressionValue(subtitleTextView, "itemView.subtitleTextView");
            subtitleTextView.setVisibility(item.subtitle == null ? 8 : 0);
            ((TextView) view.findViewById(R.id.subtitleTextView)).setText(item.subtitle);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_suggestion, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        AddressSuggestionViewHolder baseViewHolder = new AddressSuggestionViewHolder(view);
        // Set once per holder here, not in onBindViewHolder, so scrolling and rebinding reuse the
        // same listener.
        view.setOnClickListener(new IndexedClickListener(16, baseViewHolder, this));
        return baseViewHolder;
    }
}
