// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package D8;

public class a_2 {
    public f9.n a;
    public f.E b;
    public k.S0_2 c;
    public SourceFactory j;
    public Object s;

    public static class SourceFactory {
        public q8.f_2 c(Object element) {
            return null;
        }
    }
}
