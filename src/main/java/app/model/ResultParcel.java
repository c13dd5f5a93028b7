/*
 * Parcelable result holding metadata, label, description, items, options, tags and links.
 * Instances are created through CREATOR and written field by field under numbered ids.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcel extends U1.a_2 {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new ApiErrorViewState(14);
    public ResultItem[] items;
    public ResultLink[] links;
    public ResultMetadata metadata;
    public String[] tags;
    public String label;

    public String description;
    public ResultOption[] options;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // 20293 is the object header magic expected by the matching reader
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Ids 2 through 8, together with the flags passed to nested parcelables, define the
        // written layout. All writes happen between beginObjectHeader and finishObjectHeader, and
        // the finish call receives the position returned by the begin call.
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags);
        ParcelWriter.writeString(parcel, 3, this.label);
        ParcelWriter.writeString(parcel, 4, this.description);
        ParcelWriter.writeTypedArray(parcel, 5, this.items, flags);
        ParcelWriter.writeTypedArray(parcel, 6, this.options, flags);
        ParcelWriter.writeStringArray(parcel, 7, this.tags);
        ParcelWriter.writeTypedArray(parcel, 8, this.links, flags);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
