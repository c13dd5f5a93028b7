/*
 * Parcelable wrapper around one PendingIntent, written as field 1, with its CREATOR built from
 * d_2(20).
 */
package app.parcel;

import C5.d_2;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.model.x5_2;

public final class PendingActionParcel extends U1.a_2 {
    public static final Parcelable.Creator<PendingActionParcel> CREATOR = new d_2(20);
    public final PendingIntent pendingIntent;

    public PendingActionParcel(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start value from x5_2.i is handed to x5_2.j once every field has been written.
        int start = x5_2.i(parcel, 20293);
        x5_2.d(parcel, 1, pendingIntent, flags);
        x5_2.j(parcel, start);
    }
}
