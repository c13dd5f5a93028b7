/*
 * Models a currency as either the single known HUF object or an UNKNOWN value that keeps the raw
 * currency string. fromString picks between them. The sealed base is not Parcelable, so each
 * subtype implements Parcelable itself with its own CREATOR, and each CREATOR's read must mirror
 * that subtype's write.
 */
package hu.renvolio.android.domain.model

import android.os.Parcel
import android.os.Parcelable

sealed class Currency {
    object HUF: Currency(), Parcelable {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<HUF> {
            // Always returns the same singleton, so a HUF unparcelled from a Parcel is identical
            // (===) to HUF.
            override fun createFromParcel(parcel: Parcel): HUF {
                // Consumes the int written by writeToParcel so the parcel's read position stays
                // aligned for whatever follows; the value itself is ignored.
                parcel.readInt()
                return HUF
            }

            override fun newArray(size: Int): Array<HUF?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes exactly one int as a marker, which createFromParcel reads back; changing one
            // side requires changing the other.
            parcel.writeInt(1)
        }
    }

    /**
     * Being a data class, two UNKNOWN values holding the same string are equal and hash alike.
     */
    data class UNKNOWN(val currencyString: String = ""): Currency(), Parcelable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<UNKNOWN> {
                override fun createFromParcel(parcel: Parcel): UNKNOWN {
                    // The !! throws a NullPointerException if the parcel holds a null string here;
                    // writeToParcel always writes the non-null currencyString.
                    return UNKNOWN(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<UNKNOWN?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(currencyString)
        }
    }

    companion object {
        /**
         * Exact, case-sensitive match: "HUF" gives the HUF object, while "huf" or "EUR" give
         * UNKNOWN("huf") or UNKNOWN("EUR").
         */
        fun fromString(s: String): Currency {
            return when (s) {
                "HUF" -> HUF
                else -> UNKNOWN(s)
            }
        }
    }
}
