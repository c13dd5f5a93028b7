package hu.renvolio.android.data.network.model.billing.ebill

import Z3.b_2

/**
 * The account number is sent in three parts; any part left out defaults to an empty string.
 */
internal data class NewBankAccountNetworkModel(
    @b_2("Banksz1") val newBankAccountNumberPart1: String = "",
    @b_2("Banksz2") val newBankAccountNumberPart2: String = "",
    @b_2("Banksz3") val newBankAccountNumberPart3: String = "",
)
