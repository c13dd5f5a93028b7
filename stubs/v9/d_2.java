// Compile-only stand-in for a library internal used by a merged class's library case.
package v9;

public class d_2 {
    public android.os.Handler c;
}
