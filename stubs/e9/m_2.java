// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package e9;

public class m_2 {
    public java.util.Set<Object> m() {
        return java.util.Collections.emptySet();
    }
}
