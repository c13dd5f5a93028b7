/*
 * Gives the add-user-id form's views setters that take string resources, read via each view's own
 * context. It also exposes an input's filters as a list and adds setter functions for the POD
 * change and address autocomplete callbacks.
 */
package hu.renvolio.android.ui.profile.userid.adduserid

import android.text.InputFilter
import hu.renvolio.android.domain.model.Address
import hu.renvolio.android.ui.common.CommonCardView
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.ui.common.podinput.PODInputLayoutGroup
import hu.renvolio.android.ui.profile.profiledetails.profileeditor.profileaddressautocomplete.ProfileAddressAutocompleteFragment

/** The setters the add-user-id form calls, under the names it uses. */
fun CommonCardView.setTitle(titleRes: Int) = setTitle(context.getString(titleRes))

fun CommonCardView.setMessage(messageRes: Int) = setMessage(context.getString(messageRes))

/**
 * Reading copies the edit text's filter array into a new list. Writing hands the whole list to
 * setInputFilters, replacing the filters already set.
 */
var EonInputLayout.inputFilters: List<InputFilter>
    get() = editText.filters.toList()
    set(value) = setInputFilters(value)

fun PODInputLayoutGroup.setOnPODChangedListener(listener: () -> Unit) {
    onPODChangedListener = listener
}

/**
 * The callback receives the Address chosen when the autocomplete flow ends.
 */
fun ProfileAddressAutocompleteFragment.setOnAutocompleteFlowFinished(callback: (Address) -> Unit) {
    onAutocompleteFlowFinished = callback
}
