package navigation

import partner.model.PartnerViewPresentationModel

/** What the installment billing editor was opened with: the selected partner. */
data class InstallmentBillingEditorArgs(val partnerViewPresentationModel: PartnerViewPresentationModel?)
