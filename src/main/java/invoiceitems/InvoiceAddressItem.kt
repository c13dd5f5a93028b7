/*
 * Carries one invoice row as a Parcelable, so it can travel in a Bundle. writeToParcel writes the
 * fields in declaration order, and CREATOR reads them back in exactly that order.
 */
package invoiceitems

import adapter.ListItem
import android.os.Parcel
import android.os.Parcelable
import hu.renvolio.android.domain.model.Currency
import hu.renvolio.android.domain.model.ServiceType
import org.threeten.bp.OffsetDateTime

/**
 * One invoice row of a month: its place in the partner's invoice list (id), address, service,
 * number, accounting period end (date), fulfilment date and amount. Handed to the month's screen
 * in the arguments.
 */
data class InvoiceAddressItem(
    val id: Int,
    val address: String,
    val serviceType: ServiceType,
    val invoiceNumber: String,
    val date: OffsetDateTime?,
    val dueDate: OffsetDateTime?,
    val amount: Double,
    val currency: Currency,
    val isFirst: Boolean,
) : ListItem, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(address)
        // The service type travels by its enum name and is restored with valueOf, so the names
        // must match on both sides.
        dest.writeString(serviceType.name)
        dest.writeString(invoiceNumber)
        // Both dates go as Serializable, null included, and are cast back to OffsetDateTime?.
        dest.writeSerializable(date)
        dest.writeSerializable(dueDate)
        dest.writeDouble(amount)
        dest.writeParcelable(currency as Parcelable, flags)
        // Booleans go as 1 or 0; reading treats only 1 as true.
        dest.writeInt(if (isFirst) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvoiceAddressItem> {
            // Each read must match the write at the same place in writeToParcel. Changing one
            // order without the other garbles every later field.
            override fun createFromParcel(source: Parcel) = InvoiceAddressItem(
                source.readInt(),
                source.readString()!!,
                ServiceType.valueOf(source.readString()!!),
                source.readString()!!,
                source.readSerializable() as OffsetDateTime?,
                source.readSerializable() as OffsetDateTime?,
                source.readDouble(),
                source.readParcelable<Parcelable>(Currency::class.java.classLoader) as Currency,
                source.readInt() == 1,
            )

            override fun newArray(size: Int) = arrayOfNulls<InvoiceAddressItem>(size)
        }
    }
}
