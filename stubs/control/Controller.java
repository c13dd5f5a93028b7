// Compile-only stand-in for a library internal used by a merged class's library case.
package control;

public class Controller {
    public Object dispatcher;
}
