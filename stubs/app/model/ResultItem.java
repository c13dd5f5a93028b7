// Compile-only stand-in for a library internal used by a library fragment (play-services SafeParcelable).
package app.model;

public abstract class ResultItem implements android.os.Parcelable {
}
