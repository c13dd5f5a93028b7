package app.model;

import app.common.util.ContinuationRequest;

public abstract class ContinuationHelper {
    /**
     * Returns whatever u9.C_2.w returns, and passes the caller's continuation on unchanged.
     */
    public static final Object runSuspending(W7.f_2 continuation) {
        return u9.C_2.w(u9.K_2.b, new ContinuationRequest(2, null), continuation);
    }
}
