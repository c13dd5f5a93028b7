// Compile-only stand-in for a library internal used by a merged class's library case.
package androidx.activity;

public class j_2 {
    public Runnable b;
}
