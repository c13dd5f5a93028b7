// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package Z8;

public class h_2 {
    public h_2(i_2 scope, java.util.List<Object> fakeOverrides) {
    }
}
