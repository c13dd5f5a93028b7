// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package Q8;

public class b_2 {
}
