// Compile-only stand-in for a library internal used by a merged class's library case.
package app.runnables;

public class DeferredTask implements Runnable {
    public DeferredTask(Object owner, int kind) {}

    @Override
    public void run() {}
}
