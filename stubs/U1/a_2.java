// Compile-only stand-in for a library internal used by a library fragment (play-services SafeParcelable / Guava immutable collections).
package U1;

public abstract class a_2 implements android.os.Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
