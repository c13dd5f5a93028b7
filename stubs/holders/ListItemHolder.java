// Compile-only stand-in for a library internal used by a merged class's library case.
package holders;

public class ListItemHolder {
    public Object value;

    public void fail(Exception error) {
    }
}
