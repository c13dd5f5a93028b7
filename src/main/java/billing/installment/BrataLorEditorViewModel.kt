package billing.installment

import app.installment.InstallmentBillingsModel
import app.installment.edit.EditBrataLorModel
import co.zsmb.rainbowcake.base.OneShotEvent
import co.zsmb.rainbowcake.base.RainbowCakeViewModel
import navigation.InstallmentBillingEditorArgs
import partner.model.PartnerViewPresentationModel

/** Base of the installment billing editor's states. */
abstract class BrataLorEditorViewState

/** Loading the premise's meters. */
object BrataLorEditorLoadingState : BrataLorEditorViewState()

/** The editor: one row per meter, with the save state and a failed save's error. */
data class BrataLorEditorLoadedState(
    val args: InstallmentBillingEditorArgs,
    val billState: InstallmentBillingsModel,
    val isAvailable: Boolean,
    val isLoading: Boolean,
    val error: SelectTabAction?,
) : BrataLorEditorViewState()

/** Saved; the values that were sent. */
data class BrataLorSavedState(val warningList: List<Int>) : BrataLorEditorViewState()

/** Why a save failed: the server's message or a text of the app's. */
data class SelectTabAction(
    val message: String? = null,
    val messageRes: Int? = null,
    val alreadyChangedToday: Boolean = false,
)

/** Some values are above their usual maximum: the user confirms them first. */
data class InstallmentBillingsEvent(val installmentBillings: List<EditBrataLorModel>) : OneShotEvent

/** The repositories the editor loads from and saves through. */
class BrataLorEditorPresenter(
    val billingRepository: app.backend.api.BillingRepository,
    val dictationRepository: app.backend.api.DictationRepository,
)

class BrataLorEditorViewModel(
    val repositories: BrataLorEditorPresenter,
) : RainbowCakeViewModel<BrataLorEditorViewState>(BrataLorEditorLoadingState) {

    fun loadPremise(premiseId: String, partner: PartnerViewPresentationModel?) {
        execute(true) { loadPremise(this@BrataLorEditorViewModel, premiseId, InstallmentBillingEditorArgs(partner)) }
    }

    fun validateBillAmounts(ignoreWarning: Boolean) {
        execute(true) { validateBillAmount(this@BrataLorEditorViewModel, ignoreWarning) }
    }

    fun refreshState() {
        execute { refreshState(this@BrataLorEditorViewModel) }
    }
}
