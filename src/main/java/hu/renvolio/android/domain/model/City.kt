/*
 * Parcelable holder of a city name and postcode, both written as plain strings.
 */
package hu.renvolio.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class City(
        val name: String,
        val postcode: String
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(postcode)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<City> {
    /**
     * Reads name then postcode, matching writeToParcel's order; !! throws if either string comes
     * back null.
     */
    override fun createFromParcel(parcel: Parcel): City {
      return City(
              parcel.readString()!!,
              parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<City?> {
      return arrayOfNulls(size)
    }
  }
}
