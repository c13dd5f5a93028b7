package hu.renvolio.android.ui.profile.userid

import app.async.tasks.UserIdViewModel
import app.login.flow.LoginAttemptRetry
import hu.renvolio.android.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.partner.state.PartnerSelectorHandler
import app.userid.PinCodePresentationModel
import partner.model.PartnerViewPresentationModel

/** The names the user id screens read for members the shared classes call otherwise. */
val PartnerSelectorHandler.selectedPartner: PartnerViewPresentationModel?
    get() = getSelectedPartner()

/**
 * Loads the partners again, after a user id was added, renamed or deleted, and switches to the one
 * still selected, or to the first when the selected one is gone.
 */
fun PartnerSelectorHandler.startPartnerSwitch() {
    val presenter = (this as MainActivity).viewModel
    presenter.execute {
        withContext(Dispatchers.IO) { presenter.viewModel.userRepository.loadPartners(true) }
        presenter.viewModel.buildPartnerPresentation(null)?.let { presenter.LoginAttemptRetry(it.partner) }
    }
}

/** The user id of a partner is its partner id. */
val PartnerViewPresentationModel.userId: String?
    get() = partnerId

val PinCodePresentationModel.pinCode: String?
    get() = value

val UserIdViewModel.viewStateLiveData
    get() = state

/** The PIN code row under the names this screen gives its fields. */
fun PinCodePresentationModel(pinCode: String?, isPincodeRequestPossible: Boolean, message: String?) =
    PinCodePresentationModel(pinCode, isPincodeRequestPossible, message)
