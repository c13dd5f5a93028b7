// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package Z8;

public class i_2 {
    public Owner d;

    public java.util.List<Object> h() {
        return java.util.Collections.emptyList();
    }

    public static class Owner {
        public Constructor x() {
            return null;
        }
    }

    public static class Constructor {
        public java.util.Collection<Object> p() {
            return java.util.Collections.emptyList();
        }
    }
}
