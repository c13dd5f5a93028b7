package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Firebase Messaging (not available here): there is no Firebase project on this
 * host, so no push token is ever issued and the token task fails.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    /** The SDK's shared logger, as app.dispatch.TaskRunner (a merged Runnable) names it. */
    public static final messaging.Logger l = new messaging.Logger();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Blocking token fetch, as the SDK's token task runs it: no token is issued on this host. */
    public String a() throws java.io.IOException {
        throw new java.io.IOException("No Firebase Messaging on this host");
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setException(new IllegalStateException("No Firebase Messaging on this host"));
        return source.getTask();
    }
}
