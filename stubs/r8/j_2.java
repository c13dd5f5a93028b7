// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package r8;

public enum j_2 {
    INT,
    LONG,
    BYTE,
    SHORT
}
