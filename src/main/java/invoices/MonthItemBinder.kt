package invoices

/** The monthly invoice row's initializer (kind 9: the row's tap opens that month). */
typealias MonthItemBinder = app.delegates.DelegateFunction
