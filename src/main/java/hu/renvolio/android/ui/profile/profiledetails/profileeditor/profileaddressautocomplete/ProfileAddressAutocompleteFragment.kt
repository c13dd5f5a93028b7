/*
 * Shows a three-page address picker for a profile address: country, postcode and street, each with
 * a text input over a suggestion list. Startup reads the picker type, the current address and the
 * final type from the arguments, wires the inputs, then asks the view model to resolve
 * suggestions. Each SuggestionsReadyState is filtered locally by the typed text of the matching
 * page and shown through one adapter that all three lists share. The flipper then moves to that
 * page. Picking a suggestion, by tap or by the keyboard's done key, goes back to the view model,
 * and an AutocompleteFlowFinished event hands the final address to the listener and leaves the
 * screen.
 */
package hu.renvolio.android.ui.profile.profiledetails.profileeditor.profileaddressautocomplete

import app.addressautocomplete.AddressAutocompleteType
import app.addressautocomplete.AddressAutocompleteFragmentFactory
import app.addressautocomplete.AddressResolver
import app.addressautocomplete.AddressSuggestion
import app.addressautocomplete.AddressSuggestionAdapter
import app.addressautocomplete.AddressTextWatcher
import app.addressautocomplete.ApiError
import app.addressautocomplete.AutocompleteFlowFinished
import app.addressautocomplete.CancelledState
import app.addressautocomplete.ClearInputAction
import app.addressautocomplete.CompletedState
import app.addressautocomplete.EmptyState
import app.addressautocomplete.IdleState
import app.addressautocomplete.LoadingState
import app.addressautocomplete.ProfileAddressViewModel
import addressautocomplete.SuggestionSelection
import app.addressautocomplete.SuggestionsReadyState
import addressautocomplete.ViewState
import app.addressautocomplete.launch
import base.ToolbarActivity
import extensions.hideKeyboard
import extensions.navigatorOf
import extensions.showKeyboard
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.Address
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.common.ErrorView
import kotlinx.android.synthetic.main.fragment_profile_address_autocomplete.view.*
import kotlinx.android.synthetic.main.view_address_autocomplete_selector.view.*
import kotlinx.android.synthetic.main.view_eon_input_layout.view.*
import app.login.flow.BackPressable

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.view.isVisible

import co.zsmb.rainbowcake.base.OneShotEvent
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import co.zsmb.rainbowcake.dagger.getViewModelFromFactory

class ProfileAddressAutocompleteFragment :
    RainbowCakeFragment<ViewState, ProfileAddressViewModel>(),
    BackPressable {

    companion object {
        /**
         * initArguments expects the arguments bundle to hold all three keys: TYPE_KEY and
         * END_TYPE_KEY as AddressAutocompleteType, and ADDRESS_KEY as Address.
         */
        private const val TYPE_KEY = "TYPE_KEY"
        private const val ADDRESS_KEY = "ADDRESS_KEY"
        private const val END_TYPE_KEY = "END_TYPE_KEY"

        /** The picker starting at [type] for [address], which finishes after [selectedType]. */
        fun newInstance(type: AddressAutocompleteType, address: Address, selectedType: AddressAutocompleteType) =
            AddressAutocompleteFragmentFactory.newInstance(type, address, selectedType)

        /** The inputs' keyboard action (done picks the single remaining match). */
        @JvmStatic
        fun handleEditorAction(fragment: ProfileAddressAutocompleteFragment, textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean =
            fragment.editorActionListener.onEditorAction(textView, actionId, keyEvent)

        /** The toolbar's close icon: hides the keyboard and leaves the picker. */
        @JvmStatic
        fun onToolbarNavigationClick(fragment: ProfileAddressAutocompleteFragment, view: View?) {
            fragment.hideKeyboard()
            fragment.navigatorOf()?.navigateBack()
        }
    }

    /**
     * Only stores the listener; onEvent calls it once with the final address, just before
     * navigating back.
     */
    @JvmName("listenForFlowFinished")
    fun setOnAutocompleteFlowFinished(listener: (Address) -> Unit) {
        onAutocompleteFlowFinished = listener
    }

    /**
     * Null means a finished flow still navigates back but passes the address to nobody.
     */
    var onAutocompleteFlowFinished: ((Address) -> Unit)? = null
    private lateinit var adapter: AddressSuggestionAdapter
    /**
     * These four lateinit fields are set in initArguments, which onViewCreated runs before
     * initViews and before onViewStateRestored reads them; reading them earlier throws.
     */
    private lateinit var type: AddressAutocompleteType
    private lateinit var address: Address
    private lateinit var endType: AddressAutocompleteType
    /**
     * The list last handed to the adapter after local filtering; the done-key action reads its
     * size, and null means nothing has been filtered yet.
     */
    private var filteredItems: List<AddressSuggestion>? = null

    override fun getViewResource(): Int = R.layout.fragment_profile_address_autocomplete

    /**
     * One watcher instance is registered on all three inputs in initViews and removed from all
     * three in onDestroyView.
     */
    private val textWatcher = AddressTextWatcher(this)

    // On "done" a single remaining suggestion is selected right away
    private val editorActionListener = TextView.OnEditorActionListener { textView, actionId, keyEvent ->
        if (actionId == EditorInfo.IME_ACTION_DONE && filteredItems?.size == 1) {
            val filteredSuggestion = filteredItems?.firstOrNull() ?: return@OnEditorActionListener false
            // Same selection path as onItemSelected, so a single match picked by keyboard behaves
            // like a tap.
            viewModel.launch(true, SuggestionSelection(viewModel, filteredSuggestion, null))
            textView.clearFocus()
            hideKeyboard()
            return@OnEditorActionListener true
        }
        textView.clearFocus()
        hideKeyboard()
        false
    }

    override fun provideViewModel(): ProfileAddressViewModel {
        return getViewModelFromFactory()
    }

    @SuppressLint("SetTextI18n")
    override fun render(viewState: ViewState) {
        when (viewState) {
            is IdleState -> return
            is SuggestionsReadyState -> {
                // Each branch filters by case-insensitive substring of the typed text, so typing
                // "bu" keeps a title "Budapest"; suggestions with a null title never match. The
                // branch's last value, 0, 1 or 2, is the flipper page to show.
                val targetDisplayedChild = with(viewState.items as List<AddressSuggestion>) {
                    when (viewState.type) {
                        AddressAutocompleteType.COUNTRY -> {
                            val keyWord = view!!.countrySelectorLayout.etInputText.text
                            // An empty country input shows the whole list, not an empty one.
                            setFilteredItems(
                                if (keyWord.isNullOrEmpty()) this
                                else filter {
                                    it.title?.let { title -> title.contains(keyWord.toString(), ignoreCase = true) } == true
                                }
                            )
                            view!!.countrySelectorLayout.etInputText.requestFocus()
                            view!!.countrySelectorLayout.inputLayout.inputLayoutRightIcon.isVisible =
                                !keyWord.isNullOrEmpty()
                            showKeyboard(view!!.countrySelectorLayout.etInputText)
                            0
                        }
                        AddressAutocompleteType.ZIP_CODE -> {
                            val keyWord = view!!.zipCodeSelectorLayout.etInputText.text
                            // Unlike the other pages, an empty postcode input shows no suggestions
                            // at all. The list is then hidden and the start-typing hint is shown
                            // instead.
                            setFilteredItems(
                                if (keyWord.isNullOrEmpty()) emptyList()
                                else filter {
                                    it.title?.let { title -> title.contains(keyWord.toString(), ignoreCase = true) } == true
                                }
                            )
                            view!!.zipCodeSelectorLayout.autocompleteRecyclerView.isVisible =
                                !filteredItems.isNullOrEmpty()
                            view!!.zipCodeSelectorLayout.autocompleteStartTypingTextView.isVisible =
                                filteredItems.isNullOrEmpty()
                            view!!.zipCodeSelectorLayout.etInputText.requestFocus()
                            view!!.zipCodeSelectorLayout.inputLayout.inputLayoutRightIcon.isVisible =
                                !keyWord.isNullOrEmpty()
                            showKeyboard(view!!.zipCodeSelectorLayout.etInputText)
                            1
                        }
                        AddressAutocompleteType.STREET -> {
                            val keyWord = view!!.streetSelectorLayout.etInputText.text
                            setFilteredItems(
                                if (keyWord.isNullOrEmpty()) this
                                else filter {
                                    it.title?.let { title -> title.contains(keyWord.toString(), ignoreCase = true) } == true
                                }
                            )
                            // The street page shows the city it is searching in as postcode then
                            // city name, for example "1234 Sample".
                            view!!.streetSelectorLayout.addressTextView.text =
                                "${viewState.address.city?.postcode} ${viewState.address.city?.name}"
                            view!!.streetSelectorLayout.etInputText.requestFocus()
                            view!!.streetSelectorLayout.inputLayout.inputLayoutRightIcon.isVisible =
                                !keyWord.isNullOrEmpty()
                            showKeyboard(view!!.streetSelectorLayout.etInputText)
                            2
                        }
                    }
                }

                // The page is only switched when it differs, so repeated states for the same page
                // do not replay the flipper animation.
                if (view!!.toggleContainer.displayedChild != targetDisplayedChild) {
                    // shouldAnimate comes from the state; when false, the page changes instantly
                    // and the flipper's animations are put back afterwards for later switches.
                    if (viewState.shouldAnimate) {
                        view!!.toggleContainer.displayedChild = targetDisplayedChild
                    } else {
                        // Switch pages without the flipper's animations, then restore them
                        val inAnimation = view!!.toggleContainer.inAnimation
                        val outAnimation = view!!.toggleContainer.outAnimation
                        view!!.toggleContainer.inAnimation = null
                        view!!.toggleContainer.outAnimation = null
                        view!!.toggleContainer.displayedChild = targetDisplayedChild
                        view!!.toggleContainer.inAnimation = inAnimation
                        view!!.toggleContainer.outAnimation = outAnimation
                    }
                }
            }
            is EmptyState -> showErrorView(ErrorType.NO_INTERNET)
            is LoadingState -> showErrorView(ErrorType.MAINTENANCE_BREAK)
            is CancelledState -> showErrorView(ErrorType.SERVER_DOWN)
            is CompletedState -> showErrorView(ErrorType.UNKNOWN)
            is ApiError -> showApiError(viewState.message)
        }
    }

    private fun initArguments() {
        val typeArguments = requireArguments()
        // A missing key throws IllegalArgumentException, while a present key holding null or
        // another type throws IllegalStateException; requireArguments itself throws if the
        // fragment has no arguments.
        if (!typeArguments.containsKey(TYPE_KEY)) {
            throw IllegalArgumentException("Bundle has no key $TYPE_KEY")
        }
        type = typeArguments.get(TYPE_KEY) as? AddressAutocompleteType
            ?: throw IllegalStateException("Wrong type found in Bundle for key $TYPE_KEY")

        val addressArguments = requireArguments()
        if (!addressArguments.containsKey(ADDRESS_KEY)) {
            throw IllegalArgumentException("Bundle has no key $ADDRESS_KEY")
        }
        address = addressArguments.get(ADDRESS_KEY) as? Address
            ?: throw IllegalStateException("Wrong type found in Bundle for key $ADDRESS_KEY")

        val endTypeArguments = requireArguments()
        if (!endTypeArguments.containsKey(END_TYPE_KEY)) {
            throw IllegalArgumentException("Bundle has no key $END_TYPE_KEY")
        }
        endType = endTypeArguments.get(END_TYPE_KEY) as? AddressAutocompleteType
            ?: throw IllegalStateException("Wrong type found in Bundle for key $END_TYPE_KEY")
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // One adapter backs all three lists, so every setFilteredItems call changes what each
        // page's list holds, not only the visible one.
        adapter = AddressSuggestionAdapter(this)
        view!!.countrySelectorLayout.autocompleteRecyclerView.adapter = adapter
        view!!.zipCodeSelectorLayout.autocompleteRecyclerView.adapter = adapter
        view!!.streetSelectorLayout.autocompleteRecyclerView.adapter = adapter

        view!!.countrySelectorLayout.autocompleteRecyclerView.itemAnimator = null
        view!!.zipCodeSelectorLayout.autocompleteRecyclerView.itemAnimator = null
        view!!.streetSelectorLayout.autocompleteRecyclerView.itemAnimator = null

        // The input is prefilled before the text watcher is attached further down, so this text
        // does not reach the watcher. Only the starting page's input is filled; the street is
        // joined as name then type, for example "Main street".
        when (type) {
            AddressAutocompleteType.COUNTRY -> address.countryCode?.stringRes?.let {
                view!!.countrySelectorLayout.etInputText.setText(it)
            }
            AddressAutocompleteType.ZIP_CODE -> view!!.zipCodeSelectorLayout.etInputText.setText(
                address.city?.postcode
            )
            AddressAutocompleteType.STREET -> address.street?.let { street ->
                view!!.streetSelectorLayout.etInputText.setText(
                    "${street.streetName} ${street.streetType}"
                )
            }
        }
        view!!.countrySelectorLayout.inputLayout.hint = "Ország"
        view!!.zipCodeSelectorLayout.inputLayout.hint = "Irányítószám"
        view!!.streetSelectorLayout.inputLayout.hint = "Közterület"

        view!!.countrySelectorLayout.inputLayout.addTextWatcher(textWatcher)
        // The indices 0, 1 and 2 passed to ClearInputAction match the page numbers that render
        // uses for the same inputs.
        view!!.countrySelectorLayout.inputLayout.setIconClickedListener(ClearInputAction(this, 0) as () -> Unit)
        view!!.zipCodeSelectorLayout.inputLayout.addTextWatcher(textWatcher)
        view!!.zipCodeSelectorLayout.inputLayout.setIconClickedListener(ClearInputAction(this, 1) as () -> Unit)
        view!!.streetSelectorLayout.inputLayout.addTextWatcher(textWatcher)
        view!!.streetSelectorLayout.inputLayout.setIconClickedListener(ClearInputAction(this, 2) as () -> Unit)
        view!!.countrySelectorLayout.inputLayout.etInputText.setOnEditorActionListener(
            editorActionListener
        )
        view!!.zipCodeSelectorLayout.inputLayout.etInputText.setOnEditorActionListener(
            editorActionListener
        )
        view!!.streetSelectorLayout.inputLayout.etInputText.setOnEditorActionListener(
            editorActionListener
        )
        // Postcodes are typed on a numeric keyboard and limited to four characters by the
        // LengthFilter set below.
        view!!.zipCodeSelectorLayout.inputLayout.setInputType(InputType.TYPE_CLASS_NUMBER)
        view!!.countrySelectorLayout.addressTextView.isVisible = false
        view!!.zipCodeSelectorLayout.addressTextView.isVisible = false
        // Only the street page shows the address line that render fills with postcode and city.
        view!!.streetSelectorLayout.addressTextView.isVisible = true

        view!!.zipCodeSelectorLayout.inputLayout.setInputFilters(listOf(InputFilter.LengthFilter(4)))
    }

    fun setFilteredItems(value: List<AddressSuggestion>?) {
        filteredItems = value
        // A null list only resets filteredItems; the adapter keeps whatever it was last given.
        filteredItems?.let { adapter.submitList(it) }
    }

    private fun showApiError(message: String?) {
        // The animations are cleared and not restored here, so after an error later page switches
        // in render also run without them.
        view!!.toggleContainer.inAnimation = null
        view!!.toggleContainer.outAnimation = null

        // Child 3 is the page holding errorView; a null message is shown as an empty string.
        view!!.toggleContainer.displayedChild = 3
        (view!!.errorView as ErrorView).showError(message.orEmpty())
    }

    private fun showErrorView(type: ErrorType) {
        // Same instant switch to the error page as showApiError, but the view is set up by error
        // type instead of a message.
        view!!.toggleContainer.inAnimation = null
        view!!.toggleContainer.outAnimation = null

        view!!.toggleContainer.displayedChild = 3
        (view!!.errorView as ErrorView).type = type
    }

    fun initToolbar() {
        (activity as? ToolbarActivity)?.also {
            it.toolbar = view!!.toolbar
            view!!.toolbarLeftIcon.isVisible = true
            view!!.toolbarLeftIcon.setImageResource(R.drawable.ic_close)
            view!!.toolbarLeftIcon.setOnClickListener {
                hideKeyboard()
                navigatorOf()?.navigateBack()
            }
            view!!.toolbar.setBackgroundResource(R.drawable.shadow_below)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the shared watcher and the editor listener from all three inputs, undoing the
        // wiring done in initViews.
        view!!.countrySelectorLayout.inputLayout.removeTextWatcher(textWatcher)
        view!!.zipCodeSelectorLayout.inputLayout.removeTextWatcher(textWatcher)
        view!!.streetSelectorLayout.inputLayout.removeTextWatcher(textWatcher)
        view!!.countrySelectorLayout.inputLayout.etInputText.setOnEditorActionListener(
            null
        )
        view!!.zipCodeSelectorLayout.inputLayout.etInputText.setOnEditorActionListener(
            null
        )
        view!!.streetSelectorLayout.inputLayout.etInputText.setOnEditorActionListener(
            null
        )
    }

    override fun onEvent(event: OneShotEvent) {
        // Other one-shot events are ignored. The listener gets the address before navigation,
        // while the fragment is still attached.
        if (event is AutocompleteFlowFinished) {
            hideKeyboard()
            onAutocompleteFlowFinished?.invoke(event.address)
            navigatorOf()?.navigateBack()
        }
    }

    fun onItemSelected(item: AddressSuggestion) {
        // Called with a tapped suggestion; it launches the same SuggestionSelection as the
        // done-key shortcut.
        viewModel.launch(true, SuggestionSelection(viewModel, item, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: arguments must be read before initViews uses type and address, and
        // initToolbar needs the created view.
        initArguments()
        initToolbar()
        initViews()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // onViewStateRestored also runs on first creation, after onViewCreated, so the fields are
        // set; a recreated view starts the resolution again from the arguments.
        viewModel.launch(true, AddressResolver(viewModel, type, address, endType, null))
    }
}
