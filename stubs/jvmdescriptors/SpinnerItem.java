// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package jvmdescriptors;

public final class SpinnerItem {
    public static final java.util.Map<String, Object> knownNames = null;
}
