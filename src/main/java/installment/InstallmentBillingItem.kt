package installment

import adapter.ListItem

/** The billing list's row that leads to the installment billing editor; it carries no data. */
object InstallmentBillingItem : ListItem
