package com.google.android.gms.tasks;

/** Stand-in for Play services' tasks API: called once a Task has finished either way. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
