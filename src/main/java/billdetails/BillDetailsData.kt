package billdetails

/** Which bill the details screen shows: its index and kind (1 invoice, 2 open bill). */
typealias BillDetailsData = app.billing2.BillDataSelection
