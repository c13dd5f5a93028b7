// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package x8;

public class J_2 extends n {
}
