package com.google.android.gms.tasks;

/** Stand-in for Play services' tasks API: called with the result of a successful Task. */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
