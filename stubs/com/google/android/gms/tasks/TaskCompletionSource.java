package com.google.android.gms.tasks;

/** Stand-in for Play services' TaskCompletionSource: finishes its Task once. */
public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        task.finish(result, null);
    }

    public void setException(Exception e) {
        task.finish(null, e);
    }

    public boolean trySetResult(T result) {
        return task.tryFinish(result, null, false);
    }

    public boolean trySetException(Exception e) {
        return task.tryFinish(null, e, false);
    }

    void cancel() {
        task.tryFinish(null, null, true);
    }
}
