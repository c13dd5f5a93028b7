// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package V8;

public class m_2 implements g9.K_2 {
    public java.util.Set<j9.b_2> b = new java.util.HashSet<>();
}
