/*
 * Parcelable holder of an optional country code, city and street. Each field is written as a 1/0
 * presence int followed by its value only when present, and createFromParcel must read in the same
 * order.
 */
package hu.renvolio.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Address(
        val countryCode: CountryCode? = null,
        val city: City? = null,
        val street: Street? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (countryCode == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      // Written as the enum name; valueOf throws on reading back a name CountryCode lacks.
      parcel.writeString(countryCode.name)
    }
    if (city == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      // City and Street write inline without class info, so reading calls their CREATOR directly.
      city.writeToParcel(parcel, flags)
    }
    if (street == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      street.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Address> {
    override fun createFromParcel(parcel: Parcel): Address {
      return Address(
              parcel.readInt().takeIf { it != 0 }?.let { CountryCode.valueOf(parcel.readString()!!) },
              parcel.readInt().takeIf { it != 0 }?.let { City.CREATOR.createFromParcel(parcel) },
              parcel.readInt().takeIf { it != 0 }?.let { Street.CREATOR.createFromParcel(parcel) })
    }

    override fun newArray(size: Int): Array<Address?> {
      return arrayOfNulls(size)
    }
  }
}
