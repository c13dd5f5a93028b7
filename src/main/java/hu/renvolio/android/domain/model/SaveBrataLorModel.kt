package hu.renvolio.android.domain.model

import V9.k_2

/**
 * Plain holder with no checks, so newConsumption is not range-checked here.
 */
data class SaveBrataLorModel(
    val premiseId: String,
    val meterId: String,
    val meterNumber: String,
    val fromDate: k_2,
    val newConsumption: Int
)
