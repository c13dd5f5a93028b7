/*
 * Hosts the screen where a user adds a partner ID or a point-of-delivery entry, plus name, street,
 * address and phone, to their account, and it submits these to AddUserIdViewModel. Data flows from
 * the input views through areInputsValid into viewModel.addUserId. The resulting AddUserIdState
 * comes back through render, where AddUserIdReady drives the loading and error UI and
 * AddUserIdEmpty means success. The address is never stored: selectedAddress rebuilds it from the
 * country, city and zip inputs on each access. Country and address picking can hand off to
 * ProfileAddressAutocompleteFragment, which is pushed on the back stack above this screen.
 */
package hu.renvolio.android.ui.profile.userid.adduserid

import app.addressautocomplete.AddressAutocompleteType
import adduserid.AddUserIdAction
import adduserid.AddUserIdEmpty
import adduserid.AddUserIdInputHandler
import adduserid.AddUserIdReady
import adduserid.AddUserIdState
import adduserid.AddUserIdViewModel
import hu.renvolio.android.ui.profile.userid.startPartnerSwitch
import adduserid.InputTextWatcher
import analytics.firebaseAnalytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import app.login.flow.BackPressable
import callbacks.FragmentCallback
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import extensions.backNavigator
import extensions.hideKeyboard
import extensions.startLoading
import extensions.stopLoading
import logging.Logger
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.Address
import hu.renvolio.android.domain.model.City
import hu.renvolio.android.domain.model.CountryCode
import hu.renvolio.android.ui.profile.profiledetails.profileeditor.profileaddressautocomplete.ProfileAddressAutocompleteFragment
import kotlinx.android.synthetic.main.fragment_add_user_id.*
import app.partner.state.PartnerSelectorHandler

class AddUserIdFragment : RainbowCakeFragment<AddUserIdState, AddUserIdViewModel>(),
    BackPressable {

    /**
     * Filled from the fragment arguments by initArguments, and it stays empty when no EMAIL_KEY
     * argument was passed.
     */
    private var email: String = ""

    override fun getViewResource(): Int = R.layout.fragment_add_user_id

    override fun provideViewModel(): AddUserIdViewModel {
        // The factory comes only from EonApplication's injector, so any other Application type, or
        // a null context, ends in the exception below.
        val injector = (context?.applicationContext as? EonApplication)?.injector
        val viewModelFactory = injector?.viewModelFactory()
            ?: throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")
        return ViewModelProvider(
            this,
            viewModelFactory
        ).get(AddUserIdViewModel::class.java)
    }

    override fun render(viewState: AddUserIdState) {
        // AddUserIdEmpty is the success signal, not a blank form, so it triggers navigation
        // instead of drawing fields.
        when (viewState) {
            is AddUserIdReady -> render(viewState)
            is AddUserIdEmpty -> render(viewState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initArguments must run before initViews, because initViews writes the email into
        // textViewEmail.
        initArguments()
        initToolbar()
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Logs the success event, asks the hosting activity to switch partner if it implements
     * PartnerSelectorHandler, and then leaves the screen.
     */
    private fun render(viewState: AddUserIdEmpty) {
        Logger.tree.log("name=add_new_account_number_success;parameters=null")
        firebaseAnalytics.logEvent("add_new_account_number_success", null)
        partnerSelectorHandler?.startPartnerSwitch()
        backNavigator()?.navigateBack()
    }

    private fun render(viewState: AddUserIdReady) {
        if (viewState.isLoading) {
            btnSubmit.setBackgroundResource(R.drawable.button_disabled_background)
            // The label is cleared while loading, and isClickable is turned off so repeated taps
            // can't send duplicate submissions.
            btnSubmit.text = null
            btnSubmit.isClickable = false
            loadingView.startLoading()
        } else {
            btnSubmit.setBackgroundResource(R.drawable.button_background_primary)
            btnSubmit.setText(R.string.button_submit)
            btnSubmit.isClickable = true
            loadingView.stopLoading()
        }
        if (viewState.isErrorVisible) {
            errorCardView.startLoading(true)
            viewState.errorTitleResId?.let { errorCardView.setTitle(it) }
            viewState.errorMessageResId?.let { errorCardView.setMessage(it) }
            // When both a message resource and a message string are present, the string wins
            // because it is applied last.
            viewState.errorMessage?.let { errorCardView.setMessage(it) }

            // Scrolls the form back to its top whenever an error is shown.
            scrollViewMain.smoothScrollTo(0, 0)
        } else {
            errorCardView.stopLoading(true)
        }
    }

    private fun initArguments() {
        email = arguments?.getString(EMAIL_KEY) ?: ""
    }

    private fun initToolbar() {
        // The title is set before the AppCompatActivity check, so it still appears when that check
        // returns early, while the close icon and toolbar background are then skipped.
        textViewToolbarTitle.setText(R.string.toolbar_add_new_id_title)
        val appCompatActivity = activity as? AppCompatActivity ?: return
        appCompatActivity.setSupportActionBar(toolbar)

        toolbarLeftIcon.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.icn_close)
            setOnClickListener {
                this@AddUserIdFragment.hideKeyboard()
                this@AddUserIdFragment.backNavigator()?.navigateBack()
            }
        }

        toolbar.setBackgroundResource(R.drawable.bottom_edges_rounded_background_primary)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        textViewEmail.text = email
        // The city field is disabled, so users can't type into it directly.
        inputViewCity.isEnabled = false
        // The counter starts at the private-name limit of 20.
        textViewCharacterCounter.text = "$MAX_PRIVATE_NAME_INPUT_CHARACTER_COUNT"
        inputViewPartnerId.inputFilters = listOf(InputFilter.LengthFilter(MAX_PARTNER_ID_INPUT_CHARACTER_COUNT))
        inputViewPhoneNumber.inputFilters = listOf(InputFilter.LengthFilter(MAX_PHONE_NUMBER_INPUT_CHARACTER_COUNT))
        // Hungary is the preset country, so the country check in isAddressValid passes unless
        // fromCountryName can't resolve this string.
        inputViewCountry.value = getString(R.string.country_code_hungary)

        inputViewCountry.run {
            (findCachedView<AppCompatEditText>(R.id.inputLayoutEditText)).setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    startAddressAutocompleteFlow(AddressAutocompleteType.COUNTRY)
                }
            }
            setTouchListeners(AddUserIdAction(this@AddUserIdFragment, 7))
        }
        inputViewZipCode.setTouchListeners(AddUserIdAction(this, 8))

        btnSubmit.setOnClickListener { addUserId() }
        inputViewPartnerId.run {
            addTextChangedCallback(AddUserIdInputHandler(this@AddUserIdFragment, 1))
            addTextChangedCallback(AddUserIdInputHandler(this@AddUserIdFragment, 2))
        }
        inputViewPartnerName.addTextChangedCallback(AddUserIdInputHandler(this, 4))
        inputViewStreet.addTextChangedCallback(AddUserIdInputHandler(this, 3))
        inputViewZipCode.addTextChangedCallback(AddUserIdInputHandler(this, 5))
        inputViewCity.addTextChangedCallback(AddUserIdInputHandler(this, 0))
        inputViewPhoneNumber.addTextWatcher(InputTextWatcher(this, 0))
        inputViewPartnerId.setIconClickedListener(AddUserIdAction(this, 0))
        inputViewPartnerName.setIconClickedListener(AddUserIdAction(this, 1))
        inputViewStreet.setIconClickedListener(AddUserIdAction(this, 2))
        inputViewZipCode.setIconClickedListener(AddUserIdAction(this, 3))
        inputViewCity.setIconClickedListener(AddUserIdAction(this, 4))
        inputViewPhoneNumber.setIconClickedListener(AddUserIdAction(this, 5))
        (errorCardView.findCachedView<LinearLayout>(R.id.internalButton))
            .setOnClickListener { addUserId() }
        podWidgetGroup.setOnPODChangedListener(AddUserIdAction(this, 6))
    }

    /**
     * Is null when the hosting activity doesn't implement PartnerSelectorHandler, and the partner
     * switch on success is then skipped.
     */
    private val partnerSelectorHandler: PartnerSelectorHandler?
        get() = activity as? PartnerSelectorHandler

    val selectedAddress: Address
        get() {
            // The country code comes from the displayed country name and may be null when it can't
            // be matched. isAddressValid and startAddressAutocompleteFlow both rely on that null.
            val countryCode = CountryCode.fromCountryName(inputViewCountry.value, resources)
            val city = City(inputViewCity.value, inputViewZipCode.value)
            return Address(
                countryCode = countryCode,
                city = city
            )
        }

    private fun addUserId() {
        // Invalid input is dropped silently here, and no error state is produced.
        if (areInputsValid()) {
            Logger.tree.log("name=add_new_account_number;parameters=null")
            firebaseAnalytics.logEvent("add_new_account_number", null)

            // Read once into a local so the address is built a single time for this submission.
            val selectedAddress = selectedAddress

            viewModel.addUserId(
                inputViewPartnerId.value,
                inputViewPartnerName.run { value },
                inputViewStreet.value,
                selectedAddress,
                inputViewPhoneNumber.value,
                podWidgetGroup.podSelectorValue,
                podWidgetGroup.pod39N,
                podWidgetGroup.podHUPart1,
                podWidgetGroup.podHUPart2,
                podWidgetGroup.podHUPart3,
            )
        }
    }

    /**
     * Either a valid partner ID or a valid POD is enough. For example, an empty partner ID field
     * with a valid POD still passes, as long as name, phone and address are valid.
     */
    fun areInputsValid(): Boolean =
        (isPartnerIdValid() || podWidgetGroup.isValidPod()) &&
            isPartnerNameValid() &&
            isPhoneNumberValid() &&
            isAddressValid()

    /**
     * Needs exactly 10 characters, which is also the input filter's cap. "123456789" fails.
     */
    private fun isPartnerIdValid(): Boolean = inputViewPartnerId.value.isNotEmpty() &&
        inputViewPartnerId.value.length == MAX_PARTNER_ID_INPUT_CHARACTER_COUNT

    private fun isPartnerNameValid(): Boolean =
        inputViewPartnerName.value.isNotEmpty()

    // Accepts phone numbers of 10 or 11 digits
    private fun isPhoneNumberValid() =
        inputViewPhoneNumber.value.length.run { this in 10 until 12 }

    /**
     * The city needs both a non-empty name and a postcode. A null city or a null country code
     * makes this false.
     */
    private fun isAddressValid(): Boolean {
        val selectedAddress: Address = selectedAddress
        val addressValid =
            selectedAddress.city?.run { name.isNotEmpty() && postcode.isNotEmpty() } ?: false
        val countryCodeValid = selectedAddress.countryCode != null
        return addressValid && countryCodeValid
    }

    fun startAddressAutocompleteFlow(type: AddressAutocompleteType) {
        val address = selectedAddress
        // Redirects the requested step to an earlier one when data is missing. For example, asking
        // for STREET with no country code opens COUNTRY first, and asking for STREET with no city
        // opens ZIP_CODE.
        val newType = when {
            type != AddressAutocompleteType.COUNTRY && address.countryCode == null -> AddressAutocompleteType.COUNTRY
            type == AddressAutocompleteType.STREET && address.city == null -> AddressAutocompleteType.ZIP_CODE
            else -> type
        }

        val fragment = ProfileAddressAutocompleteFragment.newInstance(
            newType,
            address,
            AddressAutocompleteType.ZIP_CODE
        )

        // Registers the callback that runs when the autocomplete flow finishes.
        fragment.setOnAutocompleteFlowFinished(FragmentCallback(this, 8))

        // Adds the autocomplete screen over fl_content and puts it on the back stack, so back
        // navigation returns to this form. Nothing happens when fragmentManager is null.
        fragmentManager?.beginTransaction()?.run {
            setCustomAnimations(R.anim.fade_in_up, R.anim.fade_out, R.anim.fade_in_up, R.anim.fade_out)
            add(R.id.fl_content, fragment, ProfileAddressAutocompleteFragment::class.simpleName)
            addToBackStack(ProfileAddressAutocompleteFragment::class.simpleName)
            commit()
        }
    }

    companion object {
        private const val EMAIL_KEY = "EMAIL_KEY"
        /**
         * Also shown as the initial value of the character counter.
         */
        private const val MAX_PRIVATE_NAME_INPUT_CHARACTER_COUNT = 20
        private const val MAX_PARTNER_ID_INPUT_CHARACTER_COUNT = 10
        /**
         * The input filter caps the phone number at 11 characters, and isPhoneNumberValid also
         * requires at least 10.
         */
        private const val MAX_PHONE_NUMBER_INPUT_CHARACTER_COUNT = 11
    }
}
