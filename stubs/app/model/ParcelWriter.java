// Compile-only stand-in for a library internal used by a library fragment (play-services SafeParcelable).
package app.model;

/**
 * Each method throws UnsupportedOperationException, where the library writes field headers and
 * values into the parcel.
 */
public final class ParcelWriter {
    public static int beginObjectHeader(android.os.Parcel parcel, int header) {
        throw new UnsupportedOperationException();
    }

    public static void finishObjectHeader(android.os.Parcel parcel, int start) {
        throw new UnsupportedOperationException();
    }

    public static void writeParcelable(android.os.Parcel parcel, int id, android.os.Parcelable value, int flags) {
        throw new UnsupportedOperationException();
    }

    public static void writeString(android.os.Parcel parcel, int id, String value) {
        throw new UnsupportedOperationException();
    }

    public static void writeStringArray(android.os.Parcel parcel, int id, String[] value) {
        throw new UnsupportedOperationException();
    }

    public static void writeTypedArray(android.os.Parcel parcel, int id, android.os.Parcelable[] value, int flags) {
        throw new UnsupportedOperationException();
    }
}
