/*
 * Shows a name field prefilled from the fragment arguments. It sends the typed name to the view
 * model from the button, the keyboard's done key or a tap on the error card. render drives the
 * loading view, the button and the error card from the state. When the UserIdNameSaved event
 * arrives, the screen asks the host activity to reload the partners and then goes back.
 */
package hu.renvolio.android.ui.profile.userid.edituseridname

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import app.login.flow.BackPressable
import app.partner.state.PartnerSelectorHandler
import app.pincode.FormTextWatcher
import hu.renvolio.android.ui.profile.userid.startPartnerSwitch
import app.userid.edit.EditUserIdNameState
import app.userid.edit.EditUserIdNameViewModel
import app.userid.edit.UserIdNameSaved
import co.zsmb.rainbowcake.base.OneShotEvent
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import co.zsmb.rainbowcake.dagger.getViewModelFromFactory
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.CommonCardView
import hu.renvolio.android.ui.common.EonInputLayout
import extensions.findNavigator
import extensions.hideKeyboard

/**
 * Renames the selected user id: a private name of 1 to 20 characters, passed in under
 * USER_ID_NAME_KEY and saved through the PrivateName call.
 */
class EditUserIdNameFragment : RainbowCakeFragment<EditUserIdNameState, EditUserIdNameViewModel>(), BackPressable {

    override fun getViewResource() = R.layout.fragment_edit_user_id_name

    override fun provideViewModel() = getViewModelFromFactory()

    private val nameInput: EonInputLayout get() = requireView().findViewById(R.id.userIdNameInputLayout)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.toolbarTitle).setText(R.string.user_id_name_title)
        view.findViewById<View>(R.id.toolbarLeftIcon).setOnClickListener { findNavigator()?.navigateBack() }
        nameInput.addTextWatcher(FormTextWatcher(this, 1))
        // The field's icon empties the field.
        nameInput.iconClickedListener = { nameInput.value = "" }
        nameInput.findViewById<TextView>(R.id.inputLayoutEditText)
            .setOnEditorActionListener { textView, actionId, keyEvent -> handleEditorAction(this, textView, actionId, keyEvent) }
        // The argument fills the field only on first creation, so a recreated view does not
        // overwrite it. A missing argument gives an empty field.
        if (savedInstanceState == null) nameInput.value = requireArguments().getString(USER_ID_NAME_KEY).orEmpty()
        view.findViewById<Button>(R.id.btnSubmit).setOnClickListener { submit() }
        // The error card resends the current name; see handleRetry.
        view.findViewById<CommonCardView>(R.id.errorCardView).onCardClick = { handleRetry(this) }
    }

    /**
     * Closes the keyboard, then hands the field's current text to the view model; this method
     * itself checks nothing.
     */
    private fun submit() {
        hideKeyboard()
        viewModel.save(nameInput.value)
    }

    override fun render(viewState: EditUserIdNameState) {
        val view = requireView()
        view.findViewById<View>(R.id.loadingView).visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the button's space while loading, so the layout does
        // not shift.
        view.findViewById<Button>(R.id.btnSubmit).visibility = if (viewState.isLoading) View.INVISIBLE else View.VISIBLE
        val errorCard = view.findViewById<CommonCardView>(R.id.errorCardView)
        errorCard.visibility = if (viewState.isErrorVisible) View.VISIBLE else View.GONE
        // The title and message are set only while the card shows. Without a message in the state,
        // the retry text is used.
        if (viewState.isErrorVisible) {
            errorCard.setTitle(getString(R.string.user_id_name_error_title))
            errorCard.setMessage(viewState.errorMessage ?: getString(R.string.user_id_name_error_retry))
        }
    }

    override fun onEvent(event: OneShotEvent) {
        if (event is UserIdNameSaved) {
            // The list and the drawer show the partner's new name once the partners are read again.
            (activity as? PartnerSelectorHandler)?.startPartnerSwitch()
            findNavigator()?.navigateBack()
        }
    }

    companion object {
        const val USER_ID_NAME_KEY = "USER_ID_NAME_KEY"

        /** The keyboard's done key saves, as the button does, once the name is 1 to 20 characters. */
        @JvmStatic
        fun handleEditorAction(fragment: EditUserIdNameFragment, textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
            if (actionId != EditorInfo.IME_ACTION_DONE) return false
            // With the button disabled, the done key does nothing but is still consumed by the
            // true return below. Any other action returns false and keeps its default handling.
            if (fragment.requireView().findViewById<Button>(R.id.btnSubmit).isEnabled) fragment.submit()
            return true
        }

        /** The error card sends the same name again. */
        @JvmStatic
        fun handleRetry(fragment: EditUserIdNameFragment) = fragment.submit()
    }
}
