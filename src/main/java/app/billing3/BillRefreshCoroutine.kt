package app.billing3

import partner.model.PartnerViewPresentationModel
import u9.C_2

internal suspend fun billRefreshCoroutine(
    viewModel: EBillViewModel,
    accountId: String?,
    partnerViewModel: PartnerViewPresentationModel,
) {
    // Stop the previous load before starting a new one
    viewModel.state?.let { C_2.e(it) }
    // Loading is set before launching, so it cannot overwrite a fast result.
    viewModel.updateState(LoadingState(partnerViewModel))
    viewModel.state = viewModel.launch(false) { billResultHandler(viewModel, accountId, partnerViewModel) }
}
