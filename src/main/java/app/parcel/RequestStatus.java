/*
 * Parcelable pair of an int code and a boolean flag, written as numbered fields, with its CREATOR
 * built from d_2(19).
 */
package app.parcel;

import C5.d_2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.x5_2;

public final class RequestStatus extends U1.a_2 {
    public static final Parcelable.Creator<RequestStatus> CREATOR = new d_2(19);
    public final boolean enabled;
    public final int code;

    public RequestStatus(int code, boolean enabled) {
        this.enabled = enabled;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = x5_2.i(parcel, 20293);
        // Field 1 is enabled, written as 1 or 0, and field 2 is code. This is the reverse of the
        // constructor's argument order.
        x5_2.k(parcel, 1, 4);
        parcel.writeInt(enabled ? 1 : 0);
        x5_2.k(parcel, 2, 4);
        parcel.writeInt(code);
        x5_2.j(parcel, start);
    }
}
