package hu.renvolio.android.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A street of a city as the address lookup gives it: its code, name and type (e.g. "utca").
 * toString gives "name type", the form shown in the address editor.
 */
data class Street(
        val streetCode: String,
        val streetName: String,
        val streetType: String
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(streetCode)
    parcel.writeString(streetName)
    parcel.writeString(streetType)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun toString(): String = "$streetName $streetType".trim()

  companion object CREATOR : Parcelable.Creator<Street> {
    override fun createFromParcel(parcel: Parcel): Street {
      return Street(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<Street?> {
      return arrayOfNulls(size)
    }
  }
}
