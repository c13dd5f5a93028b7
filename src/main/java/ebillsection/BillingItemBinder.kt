package ebillsection

/** The row initializers of the billing list (one per row kind). */
typealias BillingItemBinder = app.billing.BillingAdapterDelegate
