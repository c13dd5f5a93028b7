// Compile-only stand-in for a library internal used by a merged class's library case.
package scheduling;

public class Dispatcher {
    public void dispatch(Object event) {
    }
}
