// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package g9;

public enum Y_2 {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE
}
