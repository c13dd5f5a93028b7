/*
 * Shows a form for editing either a personal or a business profile as one RecyclerView list,
 * rebuilt from the states of a view model shared with the activity. Each render turns the current
 * state into list items: partner view, warning card, section header, inputs tagged with numeric
 * ids, then address items. On save, the form is validated and each value is read back from the
 * adapter's items by id and passed to the view model's save call. Address inputs open an
 * autocomplete fragment on top of the form. Load-failed, saved, success, failed and data states,
 * and every partner-selection callback, navigate back. The adapter exists only between
 * onViewCreated and onDestroyView, and every use of it is null-safe, so a render outside that
 * window does nothing.
 */
package hu.renvolio.android.ui.profile.profiledetails.profileeditor

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import app.addressautocomplete.AddressAutocompleteType

import app.login.flow.BackPressable

import app.cards.CardPresentationModel

import checkbox.CheckboxPresentationModel
import checkbox.checkboxAdapterDelegate

import co.zsmb.rainbowcake.base.OneShotEvent
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import co.zsmb.rainbowcake.base.ViewModelScope

import countryselect.CountrySelectItem
import countryselect.countrySelectAdapterDelegate

import doubleinput.DoubleInputItem
import app.inputs.DoubleInputValue
import doubleinput.doubleInputAdapterDelegate

import extensions.cardAdapterDelegate
import extensions.findNavigator
import extensions.hideKeyboard
import app.model.PartnerSelectorDependencyProvider.delegate as partnerViewAdapterDelegate
import extensions.placeholderAdapterDelegate
import extensions.sectionHeaderAdapterDelegate
import extensions.titleAdapterDelegate

import forminput.ErrorMessage
import forminput.InputState
import forminput.ItemType

import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.Address
import hu.renvolio.android.domain.model.City
import hu.renvolio.android.domain.model.CountryCode
import hu.renvolio.android.domain.model.ProfileDetails
import hu.renvolio.android.domain.model.Street
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.common.InputStatus
import hu.renvolio.android.ui.profile.profiledetails.profileeditor.profileaddressautocomplete.ProfileAddressAutocompleteFragment

import inforow.infoRowAdapterDelegate

import kotlinx.android.synthetic.main.fragment_profile_editor.*
import kotlinx.android.synthetic.main.view_toolbar.*

import recycler.BillingRecyclerAdapter
import adapter.ListItem
import listing.ListableBuilder

import navigator.BackNavigator

import app.backend.api.ApiResult

import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler

import partner.model.PartnerViewPresentationModel

import placeholder.PlaceholderItem

import app.profile2.AddressInfoPresentationModel
import app.profile2.LoadingState
import app.profile2.ProfileDetailsBusiness
import app.profile2.ProfileDetailsDataState
import app.profile2.ProfileDetailsDismissAction
import app.profile2.ProfileDetailsFailedState
import app.profile2.ProfileDetailsLoadFailedState
import app.profile2.ProfileDetailsPersonal
import app.profile2.ProfileDetailsSaveState
import app.profile2.ProfileDetailsState
import app.profile2.ProfileDetailsViewModel
import app.profile2.SavedState as ProfileSavedState
import app.profile2.*
import recycler.submit
import checkbox.checked
import doubleinput.firstInputState
import doubleinput.secondInputState
import app.profile2.SuccessState

import sectionheader.BillingSectionHeaderItem

import singleinput.InputItem
import singleinput.singleInputAdapterDelegate

import titles.BillingTitleItem

import profile.editor.InputValidator
import profile.editor.ProfileEditorAddressHandler

/**
 * Renders ProfileDetailsState values, receives partner selection callbacks from the hosting
 * activity, and can be asked to handle back presses.
 */
class ProfileEditorFragment : RainbowCakeFragment<ProfileDetailsState, ProfileDetailsViewModel>(), PartnerSelectionListener, BackPressable {

    /**
     * Set in initProfileEditorRecyclerView and cleared in onDestroyView. Its items list is the
     * only place the edited form values are read from, both on save and when starting
     * autocomplete.
     */
    @JvmField var profileEditorAdapter: BillingRecyclerAdapter? = null

    /**
     * Null when the activity does not implement PartnerSelectorHandler. In that case isBusiness
     * returns false and the partner delegate receives null.
     */
    val partnerSelectorHandler: PartnerSelectorHandler?
        get() = activity as? PartnerSelectorHandler

    private fun initToolbar() {
        // Chooses the first heading from the selected partner. Each personal or business render
        // sets the heading again for its own case.
        tvHeading.setText(if (isBusiness()) R.string.my_settings_settings_billing_edit else R.string.my_settings_profile_edit)

        // If the host is not an AppCompatActivity, the method stops here and the back and save
        // icons get no listeners.
        val toolbarActivity = activity as? AppCompatActivity ?: return
        toolbarActivity.setSupportActionBar(toolbar)

        toolbarLeftIcon.isVisible = true
        toolbarLeftIcon.setImageResource(R.drawable.ic_arrow_left)
        toolbarLeftIcon.setOnClickListener(::onBackButtonClicked)
        toolbarRightIcon.isVisible = true
        toolbarRightIcon.setImageResource(R.drawable.ic_check_large)
        toolbarRightIcon.setOnClickListener(::onSaveButtonClicked)
        toolbar.setBackgroundResource(R.drawable.main_primary)
    }

    private fun initProfileEditorRecyclerView() {
        // Each delegate renders one kind of ListItem. Only the single input, checkbox and country
        // select delegates call back into this fragment, so only those rows can start autocomplete
        // or rebuild the address section.
        profileEditorAdapter = BillingRecyclerAdapter(
            placeholderAdapterDelegate(),
            partnerViewAdapterDelegate(partnerSelectorHandler),
            sectionHeaderAdapterDelegate(),
            titleAdapterDelegate(),
            cardAdapterDelegate(null),
            infoRowAdapterDelegate(),
            singleInputAdapterDelegate(::onSingleInputClicked),
            doubleInputAdapterDelegate(),
            checkboxAdapterDelegate(::onCheckedChanged),
            countrySelectAdapterDelegate(::onSpinnerClicked)
        )

        contentRecyclerView.adapter = profileEditorAdapter
        // Disables RecyclerView item animations, so each submitted list is shown without animating
        // the changed rows.
        contentRecyclerView.itemAnimator = null
    }

    private fun initErrorView() {
        errorView.navigator = fragmentDisposable
        // Refresh renders the state the view model already holds again and does not request new
        // data. If there is no state, nothing happens.
        errorView.refreshListener = { viewModel.state.value?.let { render(it) } }
    }

    fun onBackButtonClicked(v: View) {
        // Navigates back first and then hides the keyboard. Nothing is saved on this path.
        fragmentDisposable?.navigateBack()
        hideKeyboard()
    }

    fun onSaveButtonClicked(v: View) {
        // Nothing is saved unless every input passes validation. An invalid form stays on screen
        // with its errors refreshed.
        if (revalidate()) {
            val items = profileEditorAdapter?.items ?: return
            hideKeyboard()

            var streetName = items.getFormItemValue<String>(ID_STREET_NAME)
            var type = items.getFormItemValue<String>(ID_STREET_TYPE)
            // Falls back to the combined street field when the form has no separate street name,
            // as the Hungarian address layout does. The last word becomes the street type and the
            // rest becomes the name. For example, "Long Hill road" gives the name "Long Hill" and
            // the type "road". A single word such as "Broadway" is not split, so both values stay
            // null and are sent as empty strings.
            if (streetName.isNullOrEmpty()) {
                val street = items.getFormItemValue<String>(ID_STREET)
                if (!street.isNullOrEmpty()) {
                    val parts = street.split(' ')
                    if (parts.size > 1) {
                        streetName = parts.subList(0, parts.size - 1).joinToString(" ")
                        type = parts.last()
                    }
                }
            }
            // Only one of these two models is non-null, depending on whether the current state is
            // personal or business. They supply values for fields the current form does not show.
            val personalPresentationModel = (viewModel.state.value as? ProfileDetailsPersonal)?.profileDetailsPersonalPresentationModel
            val businessPresentationModel = (viewModel.state.value as? ProfileDetailsBusiness)?.profileDetailsBusinessPresentationModel
            // Each form value falls back when its item is missing from the list. The country
            // defaults to Hungary when its name cannot be mapped, text fields fall back to the
            // state's presentation model or to an empty string, and postbox defaults to false. The
            // house number/staircase and floor/door pairs each come from one double input.
            viewModel.save(
                isPostbox = items.getFormItemValue<Boolean>(ID_POSTBOX_CHECKBOX) ?: false,
                countryCode = CountryCode.fromCountryName(items.getFormItemValue<String>(ID_COUNTRY), resources) ?: CountryCode.HUNGARY,
                zipCode = items.getFormItemValue<String>(ID_ZIPCODE) ?: "",
                city = items.getFormItemValue<String>(ID_CITY) ?: "",
                streetName = streetName.orEmpty(),
                streetType = type.orEmpty(),
                houseNumber = items.getFormItemValue<DoubleInputValue>(ID_HOUSE_NUMBER_STAIRCASE)?.firstValue ?: "",
                staircase = items.getFormItemValue<DoubleInputValue>(ID_HOUSE_NUMBER_STAIRCASE)?.secondValue ?: "",
                floor = items.getFormItemValue<DoubleInputValue>(ID_FLOOR_DOOR)?.firstValue ?: "",
                door = items.getFormItemValue<DoubleInputValue>(ID_FLOOR_DOOR)?.secondValue ?: "",
                postboxZipCode = items.getFormItemValue<String>(ID_POSTBOX_ZIPCODE) ?: "",
                postboxCity = items.getFormItemValue<String>(ID_POSTBOX_LOCATION) ?: "",
                postbox = items.getFormItemValue<String>(ID_POSTBOX) ?: "",
                phone = items.getFormItemValue<String>(ID_PHONE) ?: personalPresentationModel?.phoneNumber ?: businessPresentationModel?.phoneNumber ?: "",
                idCardNumber = items.getFormItemValue<String>(ID_ID_CARD) ?: personalPresentationModel?.idCardNumber ?: "",
                vatNumber = items.getFormItemValue<String>(ID_TAX_NUMBER) ?: businessPresentationModel?.taxNumber ?: "",
                registrationNumber = items.getFormItemValue<String>(ID_REGISTRATION_NUMBER) ?: businessPresentationModel?.registrationNumber ?: "",
                groupVatNumber = items.getFormItemValue<String>(ID_GROUP_NUMBER) ?: businessPresentationModel?.groupNumber ?: ""
            )
        }
    }

    /**
     * Validates every input of the form and refreshes the list when any of them is invalid.
     */
    private fun revalidate(): Boolean {
        // Hides the keyboard before validating, so the user sees the refreshed error states.
        hideKeyboard()

        var isValid = true
        profileEditorAdapter?.items?.forEach { item ->
            when (item) {
                is InputItem -> {
                    // Each result is stored before it is combined, so validate runs on every input
                    // even after an earlier one has failed. Combining directly with && would skip
                    // the inputs after the first failure.
                    val isInputValid = item.inputState.validate(item.value)
                    isValid = isValid && isInputValid
                }
                is DoubleInputItem -> {
                    val isFirstValid = item.firstInputState.validate(item.value.firstValue)
                    val isSecondValid = item.secondInputState.validate(item.value.secondValue)
                    isValid = isValid && isFirstValid && isSecondValid
                }
            }
        }
        // Redraws the whole list only when validation failed, so the error states set by validate
        // become visible.
        if (!isValid) profileEditorAdapter?.notifyDataSetChanged()
        return isValid
    }

    /**
     * Hides the list and shows the error view of the given type. Only the loading render shows the
     * list again.
     */
    private fun showErrorView(errorType: ErrorType) {
        contentRecyclerView.isVisible = false
        errorView.isVisible = true
        errorView.type = errorType
    }

    override fun render(viewState: ProfileDetailsState) {
        // Each branch smart-casts the state and calls the private render overload for that
        // concrete type.
        when (viewState) {
            is LoadingState -> render(viewState)
            is ProfileDetailsLoadFailedState -> render(viewState)
            is ProfileDetailsFailedState -> render(viewState)
            is ProfileDetailsDataState -> render(viewState)
            is ProfileSavedState -> render(viewState)
            is SuccessState -> render(viewState)
            is ProfileDetailsPersonal -> render(viewState)
            is ProfileDetailsBusiness -> render(viewState)
        }
    }

    private fun render(viewState: ProfileDetailsPersonal) {
        tvHeading.setText(R.string.my_settings_profile_edit)

        val partnerView = viewState.partnerViewPresentationModel
        val personalPresentationModel = viewState.profileDetailsPersonalPresentationModel

        // The list accepts nulls so that a missing warning message can be added as null and then
        // dropped by filterNotNull before submitting.
        val items = mutableListOf<ListItem?>()
        items += partnerView
        items +=
            viewState.message?.let {
                CardPresentationModel(
                    InputStatus.WARNING,
                    null,
                    it,
                    iconRes = R.drawable.ic_warning
                )
            }
        items += BillingSectionHeaderItem(R.string.my_settings_personal_data_section_header, true)
        items += PlaceholderItem(16)
        // The name row is not mandatory and gets no validator or error messages.
        items += InputItem(
            type = ID_NAME,
            value = personalPresentationModel.name,
            labelTextRes = R.string.my_settings_personal_data_name,
            inputState = InputState(isMandatory = false),
            isClickable = false
        )
        items += PlaceholderItem(24)
        // The phone input accepts at most 11 characters. Its validator's result is matched against
        // the empty and the format error regexes to choose which message is shown.
        items += InputItem(
            type = ID_PHONE,
            value = personalPresentationModel.phoneNumber ?: "",
            labelTextRes = R.string.my_settings_personal_data_phone,
            inputState = InputState(
                inputType = InputType.TYPE_CLASS_PHONE,
                hint = getString(R.string.profile_editor_phone_hint),
                validator = InputValidator.phoneNumber,
                filters = listOf(InputFilter.LengthFilter(11)),
                errorMessages =
                    listOf(
                        ErrorMessage(
                            errorRegex = InputValidator.PHONE_NUMBER_EMPTY_ERROR_REGEX,
                            errorMessage = getString(R.string.profile_editor_empty_error_message)
                        ),
                        ErrorMessage(
                            errorRegex = InputValidator.PHONE_NUMBER_FORMAT_ERROR_REGEX,
                            errorMessage = getString(R.string.profile_editor_phone_number_format_error_message)
                        )
                    )
            ),
            isClickable = false
        )
        items += PlaceholderItem(24)
        // The ID card number is mandatory, and has an empty-field error message, only when the
        // selected partner is a business. Otherwise its error message list is empty.
        items += InputItem(
            type = ID_ID_CARD,
            value = personalPresentationModel.idCardNumber ?: "",
            labelTextRes = R.string.my_settings_personal_data_idcard,
            inputState =
                InputState(
                    isMandatory = isBusiness(),
                    errorMessages =
                        if (isBusiness()) {
                            listOf(
                                ErrorMessage(
                                    errorRegex = InputValidator.IDENTIFICATION_NUMBER_EMPTY_ERROR_REGEX,
                                    errorMessage = getString(R.string.profile_editor_empty_error_message)
                                )
                            )
                        } else listOf()
                ),
            isClickable = false
        )

        // The address section is appended last. onCheckedChanged depends on this when it cuts the
        // list before the checkbox and rebuilds from there.
        items += buildAddressInfoListables(personalPresentationModel.addressInfoPresentationModel)
        profileEditorAdapter?.submit(items.filterNotNull())
    }

    /**
     * Builds the same header, name and phone rows as the personal render, but uses the business
     * phone validator and regexes. The company fields that follow depend on the user type.
     */
    private fun render(viewState: ProfileDetailsBusiness) {
        tvHeading.setText(R.string.my_settings_settings_billing_edit)

        val partnerView = viewState.partnerViewPresentationModel
        val detailsBusinessPresentationModel = viewState.profileDetailsBusinessPresentationModel

        val items = mutableListOf<ListItem?>()
        items += partnerView
        items +=
            viewState.message?.let {
                CardPresentationModel(
                    InputStatus.WARNING,
                    null,
                    it,
                    iconRes = R.drawable.ic_warning
                )
            }
        items += BillingSectionHeaderItem(R.string.my_settings_personal_data_section_header, true)
        items += PlaceholderItem(16)
        items += InputItem(
            type = ID_NAME,
            value = detailsBusinessPresentationModel.name,
            labelTextRes = R.string.my_settings_personal_data_name,
            inputState = InputState(isMandatory = false),
            isClickable = false
        )
        items += PlaceholderItem(24)
        items += InputItem(
            type = ID_PHONE,
            value = detailsBusinessPresentationModel.phoneNumber ?: "",
            labelTextRes = R.string.my_settings_personal_data_phone,
            inputState = InputState(
                inputType = InputType.TYPE_CLASS_PHONE,
                hint = getString(R.string.profile_editor_phone_hint),
                validator = InputValidator.businessPhoneNumber,
                filters = listOf(InputFilter.LengthFilter(11)),
                errorMessages =
                    listOf(
                        ErrorMessage(
                            errorRegex = InputValidator.BUSINESS_PHONE_NUMBER_EMPTY_ERROR_REGEX,
                            errorMessage = getString(R.string.profile_editor_empty_error_message)
                        ),
                        ErrorMessage(
                            errorRegex = InputValidator.BUSINESS_PHONE_NUMBER_FORMAT_ERROR_REGEX,
                            errorMessage = getString(R.string.profile_editor_phone_number_format_error_message)
                        )
                    )
            ),
            isClickable = false
        )
        items += PlaceholderItem(24)
        // The user type decides which company fields appear. The tax number is shown only for the
        // two ICP_TYPE2 legal types, and the group number is hidden only for ICP_TPYE3.
        val userType = detailsBusinessPresentationModel.profileDetails.userType
        if (userType == ProfileDetails.UserType.ICP_TYPE2_LEGAL_1_2_4_5_6_15_16 || userType == ProfileDetails.UserType.ICP_TPYE2_LEGAL_ELSE) {
            // The tax number field allows 13 digits. Its empty and format error messages are
            // attached only for a business partner, and isMandatory is set to false.
            items += InputItem(
                type = ID_TAX_NUMBER,
                value = detailsBusinessPresentationModel.taxNumber ?: "",
                labelTextRes = R.string.my_settings_company_data_tax,
                inputState = InputState(
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    isMandatory = false,
                    validator = InputValidator.taxNumber,
                    filters = listOf(InputFilter.LengthFilter(13)),
                    errorMessages =
                        if (isBusiness()) {
                            listOf(
                                ErrorMessage(
                                    InputValidator.TAX_NUMBER_EMPTY_ERROR_REGEX,
                                    getString(R.string.profile_editor_empty_error_message)
                                ),
                                ErrorMessage(
                                    InputValidator.TAX_NUMBER_FORMAT_ERROR_REGEX,
                                    getString(R.string.profile_editor_invalid_tax_number_message)
                                )
                            )
                        } else listOf()
                ),
                isClickable = false
            )

            items += PlaceholderItem(24)
        }
        // The registration number is always shown, allows 12 digits and is mandatory for a
        // business partner. listOfNotNull drops the empty-field message for every user type except
        // ICP_TYPE2_LEGAL_1_2_4_5_6_15_16.
        items += InputItem(
            type = ID_REGISTRATION_NUMBER,
            value = detailsBusinessPresentationModel.registrationNumber ?: "",
            labelTextRes = R.string.my_settings_company_data_reg_number,
            inputState = InputState(
                inputType = InputType.TYPE_CLASS_NUMBER,
                isMandatory = isBusiness(),
                validator = InputValidator.registrationNumber,
                filters = listOf(InputFilter.LengthFilter(12)),
                errorMessages =
                    if (isBusiness()) {
                        listOfNotNull(
                            ErrorMessage(
                                InputValidator.REGISTRATION_NUMBER_FORMAT_ERROR_REGEX,
                                getString(R.string.profile_editor_invalid_registration_number_message)
                            ),
                            if (userType == ProfileDetails.UserType.ICP_TYPE2_LEGAL_1_2_4_5_6_15_16) {
                                ErrorMessage(
                                    InputValidator.REGISTRATION_NUMBER_EMPTY_ERROR_REGEX,
                                    getString(R.string.profile_editor_empty_error_message)
                                )
                            } else null
                        )
                    } else listOf()
            ),
            isClickable = false
        )

        items += PlaceholderItem(24)
        if (userType != ProfileDetails.UserType.ICP_TPYE3) {
            // The group number allows 13 digits. For a business partner it is mandatory, but it
            // has only a format error message.
            items += InputItem(
                type = ID_GROUP_NUMBER,
                value = detailsBusinessPresentationModel.groupNumber ?: "",
                labelTextRes = R.string.my_settings_company_data_group_number,
                inputState = InputState(
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    isMandatory = isBusiness(),
                    validator = InputValidator.groupNumber,
                    filters = listOf(InputFilter.LengthFilter(13)),
                    errorMessages =
                        if (isBusiness()) {
                            listOf(
                                ErrorMessage(
                                    InputValidator.GROUP_NUMBER_FORMAT_ERROR_REGEX,
                                    getString(R.string.profile_editor_invalid_group_number_message)
                                )
                            )
                        } else listOf()
                ),
                isClickable = false
            )
        }

        items += buildAddressInfoListables(detailsBusinessPresentationModel.addressInfoPresentationModel)
        profileEditorAdapter?.submit(items.filterNotNull())
    }

    /**
     * isPostbox defaults to the stored address info. onCheckedChanged overrides it with the
     * checkbox value, so the postbox or street layout can switch before anything is saved.
     */
    private fun buildAddressInfoListables(
        addressInfo: AddressInfoPresentationModel,
        isPostbox: Boolean = addressInfo.isPostbox
    ): List<ListItem> {
        // ProfileEditorAddressListables receives the builder as its target. The items it adds are
        // read back from builder.items once the lambda has run.
        val addAddressInfoListables: ListableBuilder.() -> Unit = {
            ProfileEditorAddressListables(
                builder = this,
                isPostbox = isPostbox,
                addressInfoPresentationModel = addressInfo
            )
        }
        val builder = ListableBuilder()
        builder.addAddressInfoListables()
        return builder.items
    }

    private fun render(viewState: LoadingState) {
        // Shows the list and hides the error view, undoing a previous showErrorView.
        contentRecyclerView.isVisible = true
        errorView.isVisible = false

        // The state's item is dropped when null. The flag chooses between the prepayment loading
        // subtitle and the personal data loading text.
        profileEditorAdapter?.submit(
            listOfNotNull(
                viewState.item,
                PlaceholderItem(24),
                BillingTitleItem(
                    textRes =
                        if (viewState.flag) R.string.prepayment_modal_my_settings_loading_process_subtitle
                        else R.string.my_settings_personal_data_loading
                )
            )
        )
    }

    /**
     * Each of the following terminal states only leaves the editor through the navigator. If no
     * navigator is found, nothing happens.
     */
    private fun render(viewState: ProfileDetailsLoadFailedState) {
        fragmentDisposable?.navigateBack()
    }

    private fun render(viewState: ProfileSavedState) {
        fragmentDisposable?.navigateBack()
    }

    private fun render(viewState: SuccessState) {
        fragmentDisposable?.navigateBack()
    }

    private fun render(viewState: ProfileDetailsFailedState) {
        fragmentDisposable?.navigateBack()
    }

    private fun render(viewState: ProfileDetailsDataState) {
        fragmentDisposable?.navigateBack()
    }

    /**
     * Start postbox autocomplete flow.
     */
    private fun startPostboxAutocompleteFlow() {
        // The postbox flow always starts at zip code selection with an address containing only the
        // Hungary country code. Its result handler is built with 1, whereas the street address
        // flow uses 0.
        val autocompleteType = AddressAutocompleteType.ZIP_CODE
        val zipCodeFragment = ProfileAddressAutocompleteFragment.newInstance(
            type = autocompleteType,
            address = Address(countryCode = CountryCode.HUNGARY),
            selectedType = autocompleteType
        ).apply {
            setOnAutocompleteFlowFinished { ProfileEditorAddressHandler(this@ProfileEditorFragment, 1).invoke(it) }
        }

        // The autocomplete fragment is added on top of the editor, not in place of it, and put on
        // the back stack. A back press removes it and shows the form again. If fragmentManager is
        // null, no transaction is made.
        fragmentManager?.beginTransaction()?.apply {
            setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
            add(
                R.id.fmAutocompleteContainer,
                zipCodeFragment,
                ProfileAddressAutocompleteFragment::class.java.simpleName
            )
            addToBackStack(ProfileAddressAutocompleteFragment::class.java.simpleName)
        }?.commit()
    }

    /**
     * Start address autocomplete flow.
     * The autocomplete type will determine the step where the user starts.
     */
    private fun startAddressAutocompleteFlow(type: AddressAutocompleteType) {
        val items = profileEditorAdapter?.items ?: return

        // Splits the combined street field on spaces. The last word is the street type and the
        // rest is the street name. An empty field gives an empty type and name. A single word such
        // as "Broadway" becomes the type, and the name is empty.
        val street = items.getFormItemValue<String>(ID_STREET).orEmpty().split(" ")
        val streetType = street.lastOrNull() ?: ""
        val streetName = street.dropLast(1).joinToString(" ").takeIf { it.trim().isEmpty() == false } ?: ""
        var autocompleteType = type

        // Prefills the autocomplete with what the form already holds. The country code is null
        // when the country name cannot be mapped, and the branch below relies on that null.
        val customAddress = Address(
            countryCode = CountryCode.fromCountryName(items.getFormItemValue<String>(ID_COUNTRY), resources),
            city = City(
                items.getFormItemValue<String>(ID_CITY) ?: "",
                items.getFormItemValue<String>(ID_ZIPCODE) ?: ""
            ),
            street = Street(
                "",
                streetName,
                streetType.takeIf { it.isEmpty() == false } ?: ""
            )
        )

        // The selected type is always STREET, whichever step the flow starts at.
        val selectedType = AddressAutocompleteType.STREET

        /*
         * If previously the user did not enter a country, then go back to country selection.
         * If previously the user did not enter a city, then go back to zipcode.
         */
        if (autocompleteType != AddressAutocompleteType.COUNTRY && customAddress.countryCode == null) {
            autocompleteType = AddressAutocompleteType.COUNTRY
        } else if (autocompleteType == AddressAutocompleteType.STREET && items.getFormItemValue<String>(ID_CITY).isNullOrEmpty()) {
            autocompleteType = AddressAutocompleteType.ZIP_CODE
        }

        // Result handling is given to ProfileEditorAddressHandler, built with this fragment and 0.
        val autocompleteFragment = ProfileAddressAutocompleteFragment.newInstance(
            type = autocompleteType,
            address = customAddress,
            selectedType = selectedType
        ).apply {
            setOnAutocompleteFlowFinished { ProfileEditorAddressHandler(this@ProfileEditorFragment, 0).invoke(it) }
        }

        fragmentManager?.beginTransaction()?.apply {
            setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
            add(
                R.id.fmAutocompleteContainer,
                autocompleteFragment,
                ProfileAddressAutocompleteFragment::class.java.simpleName
            )
            addToBackStack(ProfileAddressAutocompleteFragment::class.java.simpleName)
        }?.commit()
    }

    override fun provideViewModel(): ProfileDetailsViewModel {
        // When the scope is Default, the view model is tied to this fragment. Otherwise it comes
        // from the activity and is shared with its other fragments.
        val scope: ViewModelScope = ViewModelScope.Activity
        val application = context?.applicationContext as? EonApplication
        val viewModelFactory = application?.injector?.viewModelFactory()
            ?: throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")
        return if (scope == ViewModelScope.Default) {
            ViewModelProvider(this, viewModelFactory).get(ProfileDetailsViewModel::class.java)
        } else {
            // Because scope is fixed to Activity, this branch is the one taken. The view model,
            // and so the state rendered here, is scoped to the activity rather than this fragment.
            ViewModelProvider(requireActivity(), viewModelFactory).get(ProfileDetailsViewModel::class.java)
        }
    }

    /**
     * Returns the form item of type [K] with the given id.
     */
    inline fun <reified T, reified K : ItemType> List<ListItem>.getFormItem(id: Int): K =
        firstOrNull { it is K && (it as K).getId() == id } as K

    /**
     * Returns the value of the form item with the given id, or null if there is no such item.
     */
    fun <T> List<ListItem>.getFormItemValue(id: Int): T? = filterIsInstance<ItemType>().firstOrNull { it.getId() == id }?.value as T?

    override fun getViewResource(): Int {
        return R.layout.fragment_profile_editor
    }

    override fun onEvent(event: OneShotEvent) {
        // Only the dismiss action is handled. Every other one-shot event is ignored.
        if (event is ProfileDetailsDismissAction) fragmentDisposable?.navigateBack()
    }

    /**
     * Checks whether the selected partner is a business partner.
     */
    fun isBusiness(): Boolean {
        // False when the activity does not provide a partner selector, when no partner is
        // selected, or when isBusiness is null.
        return partnerSelectorHandler?.getSelectedPartner()?.isBusiness == true
    }

    private fun isHungarySelected(): Boolean {
        val items = profileEditorAdapter?.items ?: return false
        // Autocomplete counts Hungary as selected when the postbox checkbox is checked, or when
        // the country field equals the localized name of Hungary. The comparison uses the
        // displayed text, not a country code.
        return items.getFormItemValue<Boolean>(ID_POSTBOX_CHECKBOX) == true || items.getFormItemValue<String>(ID_COUNTRY) == getString(CountryCode.HUNGARY.stringRes)
    }

    /**
     * Looked up again through findNavigator on each access. Every caller treats a null result as
     * "do nothing".
     */
    private val fragmentDisposable: BackNavigator?
        get() = findNavigator()

    /**
     * Each of the three partner selection callbacks leaves the editor and hides the keyboard,
     * whether the change starts, succeeds or fails.
     */
    override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
        fragmentDisposable?.navigateBack()
        hideKeyboard()
    }

    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {
        fragmentDisposable?.navigateBack()
        hideKeyboard()
    }

    override fun onPartnerSelectionChangeFailed(errorResult: ApiResult<*>) {
        fragmentDisposable?.navigateBack()
        hideKeyboard()
    }

    override fun onViewStateRestored(
        savedInstanceState: Bundle?
    ) {
        super.onViewStateRestored(savedInstanceState)

        // Copies the activity's selected partner into the view model, unless the state already
        // holds a save state. After this, saveInProgress is set to true in every case.
        if (viewModel.state.value !is ProfileDetailsSaveState) {
            partnerSelectorHandler?.getSelectedPartner()?.let { viewModel.savePartnerView(it) }
        }
        viewModel.saveInProgress = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter with the view, so later renders and clicks do nothing instead of
        // touching a destroyed list.
        profileEditorAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before any render can submit items, and initErrorView needs the
        // navigator from the attached activity.
        initToolbar()
        initProfileEditorRecyclerView()
        initErrorView()
    }

    companion object {
        /**
         * Ids used as the type of form items, and looked up through getFormItemValue. Each value
         * must stay distinct, because a duplicate would make lookups return whichever item comes
         * first.
         */
        private const val ID_PHONE = 0
        private const val ID_ID_CARD = 1
        private const val ID_POSTBOX_CHECKBOX = 2
        private const val ID_COUNTRY = 3
        private const val ID_ZIPCODE = 4
        private const val ID_CITY = 5
        private const val ID_STREET = 6
        private const val ID_STREET_NAME = 7
        private const val ID_STREET_TYPE = 8
        private const val ID_HOUSE_NUMBER_STAIRCASE = 9
        private const val ID_FLOOR_DOOR = 10
        private const val ID_TAX_NUMBER = 11
        private const val ID_REGISTRATION_NUMBER = 12
        private const val ID_GROUP_NUMBER = 13
        private const val ID_POSTBOX = 14
        private const val ID_POSTBOX_ZIPCODE = 15
        private const val ID_POSTBOX_LOCATION = 16
        private const val ID_NAME = 17
    }

    fun onCheckedChanged(presentationModel: CheckboxPresentationModel) {
        // Rebuilding the address section is possible only when the state is a save state with
        // address info and the adapter is still present. Otherwise the checkbox change does
        // nothing here.
        val saveState = viewModel.state.value as? ProfileDetailsSaveState ?: return
        val details = saveState.profileDetailsPresentationModel ?: return
        val addressInfo = details.addressInfoPresentationModel ?: return
        val items = profileEditorAdapter?.items ?: return

        // Keeps the items up to the one before the checkbox, then rebuilds the address part
        val allItems = items.toMutableList()
        val checkboxIndex = allItems.indexOfFirst { it is CheckboxPresentationModel }
        // The cut ends one item before the checkbox. With the checkbox at index 20, items 0 to 18
        // are kept, and the rebuilt address section provides the item before the checkbox, the
        // checkbox itself and everything after it.
        val dynamicItems = allItems.subList(0, checkboxIndex - 1)
        dynamicItems += buildAddressInfoListables(
            addressInfo = addressInfo,
            isPostbox = presentationModel.checked
        )
        profileEditorAdapter?.submit(dynamicItems)
    }

    /**
     * Called for country selection changes but performs no work. Country changes go through
     * onSpinnerClicked and the autocomplete flow.
     */
    fun onSelectionChanged(presentationModel: CountrySelectItem, previousValue: String?) { /* nothing to do here */ }

    fun onSingleInputClicked(singleInputPresentationModel: InputItem) {
        // autocomplete is only available for Hungarian addresses
        if (isHungarySelected() == false) return

        // Only the zip code, street and postbox zip code inputs start autocomplete. Clicks on
        // every other single input are ignored.
        when (singleInputPresentationModel.type) {
            ID_ZIPCODE -> startAddressAutocompleteFlow(AddressAutocompleteType.ZIP_CODE)
            ID_STREET -> startAddressAutocompleteFlow(AddressAutocompleteType.STREET)
            ID_POSTBOX_ZIPCODE -> startPostboxAutocompleteFlow()
            else -> {}
        }
    }

    fun onSpinnerClicked(presentationModel: CountrySelectItem) {
        // Always starts the address flow at country selection. Unlike single input clicks, this is
        // not limited to a Hungarian address.
        startAddressAutocompleteFlow(AddressAutocompleteType.COUNTRY)
    }
}
