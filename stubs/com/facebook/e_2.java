// Compile-only stand-in for a library internal used by a merged class's library case.
package com.facebook;

public class e_2 {
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public static e_2 k() { return null; }
}
