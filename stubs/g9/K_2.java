// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package g9;

public interface K_2 {
    default Descriptor o() {
        return null;
    }

    class Descriptor {
        public Object h() {
            return null;
        }
    }
}
