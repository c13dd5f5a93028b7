// Compile-only stand-in for a library internal used by a merged class's library case.
package androidx.activity;

public class k_2 {
    public void invalidateOptionsMenu() {
    }
}
