package app.billing2

import app.backend.api.ResultCombiner
import app.backend.api.Success
import hu.renvolio.android.domain.model.EBillsAndBankAccounts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import partner.model.PartnerViewPresentationModel
import kotlin.coroutines.Continuation

/**
 * Loads one archived invoice (by its index in the invoice list) with the premises and e-bills it
 * is shown with, and shows it as BillDetailsReady.
 */
class LoadBillWithoutPartnerAction(
    private val viewModel: BillDetailsViewModel,
    private val invoiceIndex: Int,
    private val partner: PartnerViewPresentationModel?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val presenter = viewModel.billDetailsPresenter
        val result = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            val eBills = presenter.billingInteractor.getEBills(false) as? Success<EBillsAndBankAccounts>
            ResultCombiner.combineTwo(
                presenter.billingInteractor.getInvoices2(false),
                presenter.dictationInteractor.fetchPremisesWithMeterData(false),
                InvoiceModelMapper(invoiceIndex, eBills, presenter),
            )
        }
        if (result is Success<*>) {
            viewModel.viewState = BillDetailsReady(partner, result.value as BillPresentationModel)
        }
    }
}

/**
 * Loads one open bill (by its index in the open items) with the e-bills and premises it is shown
 * with, and shows it as BillDetailsReady.
 */
class LoadBillWithPartnerAction(
    private val viewModel: BillDetailsViewModel,
    private val openBillIndex: Int,
    private val partner: PartnerViewPresentationModel?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val presenter = viewModel.billDetailsPresenter
        val result = withContext(Dispatchers.IO) {
            ResultCombiner.combineThree(
                presenter.billingInteractor.getOpenItems(false),
                presenter.billingInteractor.getEBills(false),
                presenter.dictationInteractor.fetchPremisesWithMeterData(false),
                OpenBillModelMapper(openBillIndex, presenter),
            )
        }
        if (result is Success<*>) {
            viewModel.viewState = BillDetailsReady(partner, result.value as BillPresentationModel)
        }
    }
}
