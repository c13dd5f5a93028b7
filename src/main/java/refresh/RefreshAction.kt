package refresh

import billingstate.PartnerChangeTask
import hu.renvolio.android.ui.billing.BillingFragment
import hu.renvolio.android.ui.main.MainActivity

/** The error view's retry of the billing tab (kind 7): loads the tab again for the selected partner. */
class RefreshAction(private val fragment: BillingFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val partner = (fragment.partnerSelectorHandler as? MainActivity)?.selectedPartner
        fragment.viewModel.execute(false, PartnerChangeTask(null, partner, fragment.viewModel))
    }
}
