// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package J8;

public class k_2 {
    public q8.b_2 a;

    public k_2(q8.b_2 binaryClass) {
        this.a = binaryClass;
    }
}
