package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' Task: a result that arrives later, once, from a TaskCompletionSource.
 * Listeners added after it finished are called at once; all run on the thread that finishes it.
 */
public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private boolean canceled;
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null && !canceled;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized T getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return addOnCompleteListener(task -> {
            if (task.isSuccessful()) listener.onSuccess(task.getResult());
        });
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return addOnCompleteListener(task -> {
            if (!task.isSuccessful()) listener.onFailure(task.getException());
        });
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    /** As addOnCompleteListener, with the listener run on executor. */
    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        return addOnCompleteListener(task -> executor.execute(() -> listener.onComplete(task)));
    }

    /**
     * A task that, once this one finishes either way, runs continuation on executor and then
     * completes as the task it returns does; a failure in the continuation fails it.
     */
    public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        addOnCompleteListener(executor, task -> {
            try {
                continuation.then(task).addOnCompleteListener(next -> {
                    if (next.isCanceled()) source.cancel();
                    else if (next.isSuccessful()) source.setResult(next.getResult());
                    else source.setException(next.getException());
                });
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /**
     * A task that, once this one succeeds, runs continuation on its result and then completes as
     * the task it returns does; a failure here or in the continuation fails it.
     */
    public <R> Task<R> onSuccessTask(SuccessContinuation<? super T, R> continuation) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                source.setException(task.getException());
                return;
            }
            try {
                continuation.then(task.getResult()).addOnCompleteListener(next -> {
                    if (next.isSuccessful()) source.setResult(next.getResult()); else source.setException(next.getException());
                });
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** Finishes the task unless it has finished already; tells whether it did. */
    boolean tryFinish(T result, Exception exception, boolean canceled) {
        List<OnCompleteListener<T>> toCall;
        synchronized (this) {
            if (complete) return false;
            this.complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
            notifyAll();
        }
        for (OnCompleteListener<T> listener : toCall) listener.onComplete(this);
        return true;
    }

    void finish(T result, Exception exception) {
        if (!tryFinish(result, exception, false)) throw new IllegalStateException("Task is already complete");
    }
}
