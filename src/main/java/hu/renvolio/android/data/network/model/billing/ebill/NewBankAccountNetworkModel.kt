/*
 * A new bank account number in three parts under keys Banksz1 to Banksz3; each part defaults to
 * empty.
 */
package hu.renvolio.android.data.network.model.billing.ebill

import com.google.gson.annotations.SerializedName

data class NewBankAccountNetworkModel(
    @SerializedName("Banksz1") val newBankAccountNumberPart1: String = "",
    @SerializedName("Banksz2") val newBankAccountNumberPart2: String = "",
    @SerializedName("Banksz3") val newBankAccountNumberPart3: String = "",
)
