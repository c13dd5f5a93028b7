// Compile-only stand-in for a library internal used by a library fragment (play-services SafeParcelable / Guava immutable collections).
package app.model;

public final class x5_2 {
    public static int i(android.os.Parcel parcel, int header) {
        throw new UnsupportedOperationException();
    }

    public static void j(android.os.Parcel parcel, int start) {
        throw new UnsupportedOperationException();
    }

    public static void k(android.os.Parcel parcel, int id, int size) {
        throw new UnsupportedOperationException();
    }

    public static void d(android.os.Parcel parcel, int id, android.os.Parcelable value, int flags) {
        throw new UnsupportedOperationException();
    }
}
