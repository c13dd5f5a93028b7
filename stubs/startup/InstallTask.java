// Compile-only stand-in for a library internal used by a merged class's library case.
package startup;

public class InstallTask implements Runnable {
    public InstallTask(android.content.Context context, int kind) {
    }

    public void run() {
    }
}
