package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' SuccessContinuation: turns the result of a successful task into the
 * next task (see Task.onSuccessTask).
 */
public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
