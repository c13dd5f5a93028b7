// Compile-only stand-in for a library internal used by a library fragment (play-services SafeParcelable).
package app.model;

public abstract class ResultLink implements android.os.Parcelable {
}
