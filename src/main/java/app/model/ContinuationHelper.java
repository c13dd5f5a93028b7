package app.model;

import app.common.util.ContinuationRequest;

public abstract class ContinuationHelper {
    /**
     * Runs the reachability probe on the IO dispatcher (withContext), passing the caller's
     * continuation on unchanged.
     */
    public static final Object runSuspending(kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new ContinuationRequest(2, null), continuation);
    }
}
