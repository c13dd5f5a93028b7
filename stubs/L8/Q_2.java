// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package L8;

public class Q_2 {
}
