// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package s9;

public class s_2 {
    public Iterable<Object> a = java.util.Collections.emptyList();
    public kotlin.jvm.functions.Function1<Object, Object> b;
}
