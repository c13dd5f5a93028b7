/*
 * Filters the autocomplete suggestions as the user types and updates the active selector's views
 * to match. After each edit it reads the fragment's view-model state. Only a SuggestionsReadyState
 * leads to work: the watcher keeps the items whose title contains the typed text, ignoring case.
 * The state's type then picks which selector's clear icon to toggle. For zip codes it also
 * switches between the suggestion list and a start-typing hint before handing the filtered list to
 * the fragment. The other two TextWatcher callbacks do nothing.
 */
package app.addressautocomplete;

import hu.renvolio.android.R;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.ui.common.EonInputLayout;
import hu.renvolio.android.ui.profile.profiledetails.profileeditor.profileaddressautocomplete.ProfileAddressAutocompleteFragment;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Locale;

public final class AddressTextWatcher implements TextWatcher {
    /**
     * Source of the view model, views and setFilteredItems used below; its view must exist
     * whenever text changes, since getView() is used without a null check.
     */
    public final ProfileAddressAutocompleteFragment fragment;

    public AddressTextWatcher(ProfileAddressAutocompleteFragment profileAddressAutocompleteFragment) {
        this.fragment = profileAddressAutocompleteFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ProfileAddressAutocompleteFragment profileAddressAutocompleteFragment = this.fragment;
        Object state = profileAddressAutocompleteFragment.viewModel.getState().getValue();
        // A null or non-ready state is turned into null here, so the whole body is skipped and
        // icons and list stay as they were.
        if (!(state instanceof SuggestionsReadyState)) {
            state = null;
        }
        SuggestionsReadyState readyState = (SuggestionsReadyState) state;
        if (readyState != null) {
            Iterable<AddressSuggestion> iterable = (Iterable) readyState.items;
            // Built anew on every edit in the order of readyState.items; the state's own list is
            // never changed.
            ArrayList filteredItems = new ArrayList();
            for (AddressSuggestion addressSuggestion : iterable) {
                String title = addressSuggestion.title;
                boolean matches = false;
                // A null title never matches, not even for empty input.
                if (title != null) {
                    // Both the title and the typed text are lowercased with the default locale
                    // before contains compares them.
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    String lowerTitle = title.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerTitle, "this as java.lang.String).toLowerCase(locale)");
                    // Empty input gives an empty string, which every title contains, so clearing
                    // the field lets every titled item through.
                    String typedText = String.valueOf(editable);
                    Locale locale2 = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                    String lowerTypedText = typedText.toLowerCase(locale2);
                    Intrinsics.checkNotNullExpressionValue(lowerTypedText, "this as java.lang.String).toLowerCase(locale)");
                    // For example, title "Budapest" and typed "PEST" lowercase to "budapest" and
                    // "pest", so the row matches. ignoreCase is false because both sides are
                    // already lowercased.
                    matches = StringsKt.contains(lowerTitle, lowerTypedText, false);
                }
                if (matches) {
                    filteredItems.add(addressSuggestion);
                }
            }
            AddressAutocompleteType addressAutocompleteType = readyState.type;
            // Ordinal 0 is COUNTRY, 1 is ZIP_CODE and 2 is STREET, following the enum's
            // declaration order.
            int ordinal = addressAutocompleteType.ordinal();
            // True only for a non-null editable with at least one character, so a single space
            // counts as text.
            boolean hasText = editable != null && editable.length() != 0;
            // The clear icon of the active selector is only shown while there is text.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        // Each container holds views with the same ids inputLayout and
                        // inputLayoutRightIcon, so the lookup goes through the matching container
                        // first to reach the right selector.
                        EonInputLayout streetSelectorLayout = (EonInputLayout) profileAddressAutocompleteFragment.getView().findViewById(R.id.streetInputLayoutContainer).findViewById(R.id.inputLayout);
                        AppCompatImageView inputLayoutRightIcon = (AppCompatImageView) streetSelectorLayout.findCachedView(R.id.inputLayoutRightIcon);
                        Intrinsics.checkNotNullExpressionValue(inputLayoutRightIcon, "streetSelectorLayout.inp\u2026yout.inputLayoutRightIcon");
                        // 0 is VISIBLE and 8 is GONE.
                        inputLayoutRightIcon.setVisibility(hasText ? 0 : 8);
                    }
                } else {
                    EonInputLayout zipCodeSelectorLayout = (EonInputLayout) profileAddressAutocompleteFragment.getView().findViewById(R.id.zipCodeInputLayoutContainer).findViewById(R.id.inputLayout);
                    AppCompatImageView inputLayoutRightIcon2 = (AppCompatImageView) zipCodeSelectorLayout.findCachedView(R.id.inputLayoutRightIcon);
                    Intrinsics.checkNotNullExpressionValue(inputLayoutRightIcon2, "zipCodeSelectorLayout.in\u2026yout.inputLayoutRightIcon");
                    inputLayoutRightIcon2.setVisibility(hasText ? 0 : 8);
                }
            } else {
                EonInputLayout countrySelectorLayout = (EonInputLayout) profileAddressAutocompleteFragment.getView().findViewById(R.id.countryInputLayoutContainer).findViewById(R.id.inputLayout);
                AppCompatImageView inputLayoutRightIcon3 = (AppCompatImageView) countrySelectorLayout.findCachedView(R.id.inputLayoutRightIcon);
                Intrinsics.checkNotNullExpressionValue(inputLayoutRightIcon3, "countrySelectorLayout.in\u2026yout.inputLayoutRightIcon");
                inputLayoutRightIcon3.setVisibility(hasText ? 0 : 8);
            }
            // For zip codes the list is hidden behind a "start typing" hint until there is input.
            if (addressAutocompleteType == AddressAutocompleteType.ZIP_CODE) {
                // Emptied while the list shows: clear it with an empty list, hide it, show the hint and
                // stop.
                if (!hasText) {
                    RecyclerView autocompleteRecyclerView = (RecyclerView) profileAddressAutocompleteFragment.getView().findViewById(R.id.zipCodeInputLayoutContainer).findViewById(R.id.autocompleteRecyclerView);
                    Intrinsics.checkNotNullExpressionValue(autocompleteRecyclerView, "zipCodeSelectorLayout.autocompleteRecyclerView");
                    // Acts only while the list is visible. If it is already hidden, control falls
                    // through to the final setFilteredItems with the filtered list.
                    if (autocompleteRecyclerView.getVisibility() == 0) {
                        // Empty input would match every titled item, so the filtered list is not
                        // used here.
                        profileAddressAutocompleteFragment.setFilteredItems(CollectionsKt.emptyList());
                        RecyclerView autocompleteRecyclerView2 = (RecyclerView) profileAddressAutocompleteFragment.getView().findViewById(R.id.zipCodeInputLayoutContainer).findViewById(R.id.autocompleteRecyclerView);
                        Intrinsics.checkNotNullExpressionValue(autocompleteRecyclerView2, "zipCodeSelectorLayout.autocompleteRecyclerView");
                        autocompleteRecyclerView2.setVisibility(8);
                        TextView autocompleteStartTypingTextView = (TextView) profileAddressAutocompleteFragment.getView().findViewById(R.id.zipCodeInputLayoutContainer).findViewById(R.id.autocompleteStartTypingTextView);
                        Intrinsics.checkNotNullExpressionValue(autocompleteStartTypingTextView, "zipCodeSelectorLayout.au\u2026mpleteStartTypingTextView");
                        autocompleteStartTypingTextView.setVisibility(0);
                        // Returns so the full list is not set again below.
                        return;
                    }
                }
                // Typing into a hidden list fills it with the filtered items, shows it and hides
                // the hint. If the list is already visible, only its items are updated, at the
                // end.
                if (hasText) {
                    RecyclerView autocompleteRecyclerView3 = (RecyclerView) profileAddressAutocompleteFragment.getView().findViewById(R.id.zipCodeInputLayoutContainer).findViewById(R.id.autocompleteRecyclerView);
                    Intrinsics.checkNotNullExpressionValue(autocompleteRecyclerView3, "zipCodeSelectorLayout.autocompleteRecyclerView");
                    if (autocompleteRecyclerView3.getVisibility() != 0) {
                        profileAddressAutocompleteFragment.setFilteredItems(filteredItems);
                        RecyclerView autocompleteRecyclerView4 = (RecyclerView) profileAddressAutocompleteFragment.getView().findViewById(R.id.zipCodeInputLayoutContainer).findViewById(R.id.autocompleteRecyclerView);
                        Intrinsics.checkNotNullExpressionValue(autocompleteRecyclerView4, "zipCodeSelectorLayout.autocompleteRecyclerView");
                        autocompleteRecyclerView4.setVisibility(0);
                        TextView autocompleteStartTypingTextView2 = (TextView) profileAddressAutocompleteFragment.getView().findViewById(R.id.zipCodeInputLayoutContainer).findViewById(R.id.autocompleteStartTypingTextView);
                        Intrinsics.checkNotNullExpressionValue(autocompleteStartTypingTextView2, "zipCodeSelectorLayout.au\u2026mpleteStartTypingTextView");
                        autocompleteStartTypingTextView2.setVisibility(8);
                        // Returns early to avoid calling setFilteredItems twice with the same
                        // list.
                        return;
                    }
                }
                // Reached when the zip-code list's visibility already fits the current text.
                profileAddressAutocompleteFragment.setFilteredItems(filteredItems);
                return;
            }
            // Country and street lists are always updated, with no hint switching.
            profileAddressAutocompleteFragment.setFilteredItems(filteredItems);
        }
    }

    /**
     * Left empty; all work waits until the edit is applied, in afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
