// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package f9;

public class l_2 extends n {
}
