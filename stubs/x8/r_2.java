// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package x8;

public class r_2 {
    public static r_2 w(Object storageManager, Object owner, Object name, Object enumMemberNames, Object annotations, Object source) {
        return null;
    }
}
