// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package K8;

public enum a_2 {
    CLASS
}
