// Compile-only stand-in for a library internal used by a merged class's library case.
package androidx.lifecycle;

public class I_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public androidx.lifecycle.LifecycleRegistry f;
}
