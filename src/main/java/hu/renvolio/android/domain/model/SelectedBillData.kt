/*
 * Carries one chosen bill's id, number, payability and amount as a Parcelable.
 */
package hu.renvolio.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SelectedBillData(
    val id: String,
    val billNumber: String,
    val isPayable: Boolean,
    val amount: Double,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(billNumber)
        // Stored as 1 or 0, and createFromParcel treats only 1 as true.
        parcel.writeInt(if (isPayable) 1 else 0)
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelectedBillData> {
        override fun createFromParcel(parcel: Parcel) =
            SelectedBillData(parcel.readString()!!, parcel.readString()!!, parcel.readInt() == 1, parcel.readDouble())

        override fun newArray(size: Int): Array<SelectedBillData?> = arrayOfNulls(size)
    }
}
