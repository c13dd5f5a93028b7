// Compile-only stand-in for a library internal used by a library fragment (play-services SafeParcelable / Guava immutable collections).
package C5;

public final class d_2 implements android.os.Parcelable.Creator {
    public d_2(int kind) {
    }

    @Override
    public Object createFromParcel(android.os.Parcel source) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object[] newArray(int size) {
        throw new UnsupportedOperationException();
    }
}
