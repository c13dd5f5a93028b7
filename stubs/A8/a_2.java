// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package A8;

public enum a_2 {
    TYPE_USE
}
