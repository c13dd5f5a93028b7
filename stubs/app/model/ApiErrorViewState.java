// Compile-only stand-in for a library internal used by a library fragment (play-services SafeParcelable).
package app.model;

public final class ApiErrorViewState implements android.os.Parcelable.Creator {
    public ApiErrorViewState(int kind) {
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
