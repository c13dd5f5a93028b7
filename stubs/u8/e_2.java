// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package u8;

public class e_2 {
}
