package bills

import billing.bills.BillItemInflater
import billing.bills.BillTypeFilter

/** The matchers of the bill rows: the bill, its details button and the pay-selected row. */
object BillItemMatchers {
    val bill: BillTypeFilter = BillTypeFilter.BILL_ITEM_FILTER
    val detailsButton: BillTypeFilter = BillTypeFilter.BILL_DETAILS_BUTTON_FILTER
    val paySelectedBills: BillTypeFilter = BillTypeFilter.PAY_SELECTED_BILLS_FILTER
}

/** The inflaters of the same three rows. */
object BillItemInflaters {
    val bill: BillItemInflater = BillItemInflater.BILL_ITEM_INFLATER
    val detailsButton: BillItemInflater = BillItemInflater.BILL_DETAILS_BUTTON_INFLATER
    val paySelectedBills: BillItemInflater = BillItemInflater.PAY_SELECTED_BILLS_INFLATER
}
