// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package I8;

public class c_2 {
    public c_2(Object nullability, Object mutability, boolean definitelyNotNull, Object forWarning) {
    }
}
