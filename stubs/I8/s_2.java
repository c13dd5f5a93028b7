// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package I8;

public class s_2 {
    public s_2(g9.A_2 type, c_2 defaultQualifiers) {
    }
}
