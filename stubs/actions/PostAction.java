// Compile-only stand-in for a library internal used by a merged class's library case.
package actions;

public class PostAction implements Runnable {
    public PostAction(int kind, Object first, Object second) {
    }

    public void run() {
    }
}
