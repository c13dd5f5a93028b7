/*
 * Immutable pair of a bill index and a type code that Android components pass around as a
 * Parcelable. Type 1 prints and parcels as INVOICE and type 2 as OPEN_BILL. equals and hashCode
 * use both fields, so two selections match only when index and type both agree.
 */
package app.billing2;

import android.os.Parcel;
import android.os.Parcelable;


import kotlin.jvm.internal.Intrinsics;


public final class BillDataSelection implements Parcelable {
    public static final Parcelable.Creator<BillDataSelection> CREATOR = new ParcelCreatorFactory(0);
    public final int index;
    /**
     * Only 1 and 2 can be parcelled; writeToParcel throws for any other code.
     */
    public final int type;

    public BillDataSelection(int index, int type) {
        this.index = index;
        this.type = type;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BillDataSelection)) {
            return false;
        }
        BillDataSelection billDataSelection = (BillDataSelection) other;
        if (this.index != billDataSelection.index) {
            return false;
        }
        return this.type == billDataSelection.type;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Type 1 adds 0 and type 2 adds 1, so index 3 with type 2 hashes to 3 * 31 + 1 = 94.
        return (this.type - 1) + (Integer.hashCode(this.index) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        int type = this.type;
        // Unknown codes print as the text null here instead of throwing.
        String typeName = type != 1 ? type != 2 ? "null" : "OPEN_BILL" : "INVOICE";
        StringBuilder builder = new StringBuilder("Data(index=");
        builder.append(this.index);
        builder.append(", type=");
        builder.append(typeName);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The index goes first as an int and the type second as its name string, so the reading
        // side must take an int and then a string in that order.
        parcel.writeInt(this.index);
        int type = this.type;
        String typeName;
        if (type != 1) {
            if (type != 2) {
                // Any type other than 1 or 2 throws NullPointerException after the index was
                // already written, and the type string never reaches the parcel.
                throw null;
            }
            typeName = "OPEN_BILL";
        } else {
            typeName = "INVOICE";
        }
        parcel.writeString(typeName);
    }
}
