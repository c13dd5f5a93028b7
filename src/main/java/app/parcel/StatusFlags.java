/*
 * Parcelable pair of an int status and a boolean flag, with its CREATOR built from d_2(21).
 */
package app.parcel;

import C5.d_2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.x5_2;

public final class StatusFlags extends U1.a_2 {
    public static final Parcelable.Creator<StatusFlags> CREATOR = new d_2(21);
    public final int status;
    public final boolean active;

    public StatusFlags(int status, boolean active) {
        this.status = status;
        this.active = active;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = x5_2.i(parcel, 20293);
        // Field 1 holds status and field 2 holds active as 1 or 0. Each int follows an x5_2.k call
        // naming its field number, all between x5_2.i and x5_2.j.
        x5_2.k(parcel, 1, 4);
        parcel.writeInt(status);
        x5_2.k(parcel, 2, 4);
        parcel.writeInt(active ? 1 : 0);
        x5_2.j(parcel, start);
    }
}
