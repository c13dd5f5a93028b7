// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package V0;

public class m_2 {
    public Object a;
    public Object b;
    public Object d;
}
