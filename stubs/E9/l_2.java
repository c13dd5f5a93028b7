// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package E9;

public class l_2 {
    public Certificates e;

    public static class Certificates {
        public java.util.List<java.security.cert.Certificate> a() {
            return java.util.Collections.emptyList();
        }
    }
}
