/*
 * Checks edited consumptions before saving. Items whose newConsumption exceeds maxValue produce a
 * warning event unless ignoreWarning is set; otherwise the bill is saved on the IO dispatcher and
 * the save result becomes the next viewState. Nothing happens unless the editor is in a loaded
 * state, and the warning path leaves viewState alone, so a caller can run again with ignoreWarning
 * true to force the save.
 */
package billing.installment

import analytics.firebaseAnalytics
import android.os.Bundle
import app.backend.api.ApiErrorResult
import app.backend.api.Cancelled
import app.backend.api.NetworkErrorResult
import app.backend.api.Success
import app.installment.edit.EditBrataLorModel
import hu.renvolio.android.R
import hu.renvolio.android.data.network.model.RetCodes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun validateBillAmount(
    editorViewModel: BrataLorEditorViewModel,
    ignoreWarning: Boolean,
) {
    val currentEditorViewModel = editorViewModel.viewState as? BrataLorEditorLoadedState
        ?: return
    val billState = currentEditorViewModel.billState
    val lowerOrHigherList = billState.items.filter {
        // Only values above maxValue are flagged; null entries and values below minValue pass.
        it.newConsumption != null && it.newConsumption > it.maxValue
    }
    if (ignoreWarning || lowerOrHigherList.isEmpty()) {
        // The loading flag is set and any earlier error cleared before the network call.
        editorViewModel.viewState = currentEditorViewModel.copy(
            isLoading = true,
            error = null
        )
        val result = withContext(Dispatchers.IO) {
            saveBrataLor(editorViewModel.repositories, billState)
        }
        // Every non-Success branch copies the snapshot taken before isLoading was set, so the
        // loading flag returns to its earlier value.
        editorViewModel.viewState = when (result) {
            is Success -> {
                // The saved state keeps only non-null consumptions, so its list can be shorter
                // than items.
                BrataLorSavedState(
                    billState.items.mapNotNull {
                        it.newConsumption
                    }
                )
            }
            is Cancelled -> {
                val eventName = "bill_amount_fail"
                val parameters: Bundle? = null
                Timber.d("name=$eventName;parameters=$parameters")
                firebaseAnalytics.logEvent(eventName, parameters)
                // Cancelled logs bill_amount_fail with no parameters and marks the editor
                // unavailable, keeping the snapshot's error.
                currentEditorViewModel.copy(isAvailable = false)
            }
            is ApiErrorResult -> {
                // This return code also sets alreadyChangedToday; other API errors carry only the
                // server message.
                if (result.retCode == RetCodes.RETCODE_ALREADY_CHANGED_INSTALLMENT_BILLING_TODAY) {
                    currentEditorViewModel.copy(
                        error = SelectTabAction(
                            message = result.message,
                            alreadyChangedToday = true,
                        )
                    )
                } else {
                    currentEditorViewModel.copy(
                        error = SelectTabAction(
                            message = result.message,
                        )
                    )
                }
            }
            is NetworkErrorResult -> currentEditorViewModel.copy(
                error = SelectTabAction(
                    messageRes = R.string.installment_billing_editor_connection_error,
                )
            )
            else -> currentEditorViewModel.copy(
                error = SelectTabAction()
            )
        }
    } else {
        val warnings = ArrayList<EditBrataLorModel>()
        lowerOrHigherList
            .forEachIndexed { index, billItemModel ->
                warnings.add(
                    EditBrataLorModel(
                        billItemModel.premiseId,
                        billItemModel.meterId,
                        billItemModel.formattedMeterId,
                        billItemModel.originalMeterId,
                        billItemModel.meterNumber,
                        billItemModel.registerId,
                        billItemModel.actualConsumption,
                        billItemModel.minValue,
                        billItemModel.maxValue,
                        billItemModel.type,
                        if (lowerOrHigherList.count() == 1) {
                            // A lone warning gets 4; with several, the first gets 1, the last 3
                            // and any between 2, so four warnings give 1, 2, 2, 3.
                            4
                        } else {
                            when (index) {
                                0 -> 1
                                lowerOrHigherList.count() - 1 -> 3
                                else -> 2
                            }
                        },
                        billItemModel.minDate,
                        billItemModel.fromDate,
                        billItemModel.newConsumption,
                    )
                )
            }
        // All warnings are delivered together as one event.
        editorViewModel.postEvent(InstallmentBillingsEvent(warnings))
    }
}
