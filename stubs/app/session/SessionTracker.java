// Compile-only stand-in for a library internal used by a merged class's library case.
package app.session;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionTracker {
    public static SessionInfo currentSession;
    public static AtomicInteger activeCount;
    public static final Object lock = new Object();
    public static ScheduledExecutorService executor;
    public static ScheduledFuture<?> pendingFuture;
    public static long lastActivityTime;
}
