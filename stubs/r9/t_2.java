// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package r9;

public class t_2 {
}
