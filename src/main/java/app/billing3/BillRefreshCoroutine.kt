package app.billing3

import kotlinx.coroutines.CoroutineScope
import partner.model.PartnerViewPresentationModel
import kotlin.coroutines.Continuation

internal suspend fun billRefreshCoroutine(
    viewModel: EBillViewModel,
    accountId: String?,
    partnerViewModel: PartnerViewPresentationModel,
) {
    // Stop the previous load before starting a new one
    viewModel.state?.cancel()
    // Loading is set before launching, so it cannot overwrite a fast result.
    viewModel.updateState(LoadingState(partnerViewModel))
    viewModel.state = viewModel.execute(false) { billResultHandler(viewModel, accountId, partnerViewModel) }
}

/** Loads the e-bills of the partner, or of one of its accounts, into the e-bill screen. */
class BillRefreshCoroutine(
    private val viewModel: EBillViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val accountId: String?,
    private val partnerViewModel: PartnerViewPresentationModel,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = billRefreshCoroutine(viewModel, accountId, partnerViewModel)
}
