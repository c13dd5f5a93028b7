/*
 * A coroutine body for the installment billing view model that picks the screen by how many
 * premises survive filtering. It stores its Job in pendingAction, shows Loading, and fetches
 * premises on the IO dispatcher. It then shows NoPremises, one premise's meters built from its
 * installment billings, or the list of premises. A failed fetch goes to onResult.
 */
package bratalor

import premiserow.PremiseRowItem
import app.backend.api.ApiResult
import app.backend.api.Success
import hu.renvolio.android.domain.model.BrataLor
import hu.renvolio.android.domain.model.Premise
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import partner.model.PartnerViewPresentationModel
import premises.ServiceIconItem
import kotlin.coroutines.Continuation

/**
 * Loads the installment billings of the partner's annually billed premises: the list of premises
 * when there are several, or the meters of one (the given premise, or the only one).
 */
class ContentViewState(
    private val viewModel: BrataLorViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val premiseId: String?,
    private val partner: PartnerViewPresentationModel,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The Job is kept before any fetch, so the view model can reach the running load.
        viewModel.pendingAction = scope.coroutineContext[Job]
        viewModel.viewState = Loading(partner)
        val mapper = viewModel.brataLorPresenter
        val premisesResult = withContext(Dispatchers.IO) { mapper.dictationInteractor.fetchPremisesWithMeterData(false) }
        // A failed premise fetch ends the task after onResult, and no billing fetch follows.
        if (premisesResult !is Success) {
            viewModel.onResult(premisesResult, partner)
            return
        }
        val premises = premisesResult.value.filter {
            // Only current, annually billed premises count; a non-null premiseId further keeps
            // only the premise with that id.
            it.isActual && it.isAnnual && (premiseId == null || it.premiseId == premiseId)
        }
        // In the list branch each row gets a position code: first 1, last 3, every middle row 2,
        // so three premises give 1, 2 and 3.
        when (premises.size) {
            0 -> viewModel.viewState = NoPremises(partner)
            1 -> {
                val premise: Premise = premises[0]
                val billings: ApiResult<*> = withContext(Dispatchers.IO) {
                    mapper.billingInteractor.getInstallmentBillings(premise.premiseId, false)
                }
                if (billings is Success<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val model = BrataLorPremiseMapping(mapper, premise, 0).invoke(billings.value as List<BrataLor>)
                    viewModel.viewState = BrataLorSinglePremiseReady(partner, model as SinglePremisePresentationModel)
                } else {
                    viewModel.onResult(billings, partner)
                }
            }
            else -> viewModel.viewState = BrataLorMultiplePremisesReady(
                partner,
                InstallmentPremisesPresentationModel(
                    premises.mapIndexed { index, premise -> PremiseRowItem(premise, if (premises.size == 1) 4 else if (index == 0) 1 else if (index == premises.size - 1) 3 else 2) }
                ),
            )
        }
    }
}
