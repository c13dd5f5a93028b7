// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package c9;

public class e_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public e_2(Object owner, int kind) {
    }

    public Object invoke(Object value) {
        return null;
    }
}
