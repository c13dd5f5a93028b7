// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package D8;

public class d_2 {
}
