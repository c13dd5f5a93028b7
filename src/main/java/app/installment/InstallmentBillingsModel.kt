package app.installment

import app.installment.edit.EditBrataLorModel
import app.installment.header.InstallmentPremiseModel

/** One premise in the installment billing editor: its header and an edit row per meter. */
data class InstallmentBillingsModel(val header: InstallmentPremiseModel, val items: List<EditBrataLorModel>)
