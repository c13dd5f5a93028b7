package app.installment.header

import adapter.ListItem
import hu.renvolio.android.domain.model.Premise

/** The editor's header row: the premise's address and service type. */
data class InstallmentPremiseModel(val premise: Premise) : ListItem
