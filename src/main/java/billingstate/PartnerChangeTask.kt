/*
 * A coroutine body for the billing view model. It records its own Job in the view model's loadJob,
 * then reports every state through postViewState. The four billing calls run on the IO dispatcher,
 * and the combined value becomes BillingReady, while any other result goes to the view model's
 * handleResult.
 */
package billingstate

import app.backend.api.ResultCombiner
import app.backend.api.Success
import app.billing.presentation.BillingClosed
import app.billing.presentation.BillingPresentationModel
import app.billing.presentation.BillingReady
import app.billing.presentation.BillingViewModel
import app.billing.presentation.Loading
import app.billing3.BillsPresentationFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import partner.model.PartnerViewPresentationModel
import kotlin.coroutines.Continuation

/**
 * Loads the billing tab for the partner: open items, invoices, premises and e-bills, mapped into
 * BillingReady. Without a partner the tab is closed.
 */
class PartnerChangeTask(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val partner: PartnerViewPresentationModel?,
    private val viewModel: BillingViewModel,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The Job is stored before anything else, so the view model can reach this load even while
        // it is still waiting on the IO calls.
        viewModel.loadJob = scope.coroutineContext[Job]
        // A null partner ends the task before any fetch, so no Loading state is posted.
        if (partner == null) {
            viewModel.postViewState(BillingClosed.INSTANCE)
            return
        }
        viewModel.postViewState(Loading(partner))
        val presenter = viewModel.billingPresenter
        val result = withContext(Dispatchers.IO) {
            // The e-bills result is not one of the three combined results; it is passed into
            // BillsPresentationFunction instead.
            val eBills = presenter.billingInteractor.getEBills(false)
            ResultCombiner.combineThree(
                presenter.billingInteractor.getOpenItems(false),
                presenter.billingInteractor.getInvoices2(false),
                presenter.dictationInteractor.fetchPremisesWithMeterData(false),
                BillsPresentationFunction(2, null, eBills),
            )
        }
        if (result is Success<*>) {
            viewModel.postViewState(BillingReady(partner, result.value as BillingPresentationModel))
        } else {
            // Only the result is passed on here, not the partner.
            viewModel.handleResult(result)
        }
    }
}
