// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package u8;

public class s_2 {
    public BuiltIns m() {
        return null;
    }

    public static class BuiltIns {
        public Object g(Object type, g9.Y_2 variance) {
            return null;
        }
    }
}
