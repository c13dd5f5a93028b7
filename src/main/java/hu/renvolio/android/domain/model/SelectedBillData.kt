package hu.renvolio.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable for passing between screens; amount is a binary Double.
 */
@Parcelize
data class SelectedBillData(
    val id: String,
    val billNumber: String,
    val isPayable: Boolean,
    val amount: Double,
): Parcelable
