// Compile-only stand-in for a library internal used by a merged class's library case.
package state;

public class SpinnerState {
    public Object binding;
}
