package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Firebase Messaging (not available here): there is no Firebase project on this
 * host, so this app instance's push token is made here, once per process, and the token task
 * answers it.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    /** The SDK's shared logger, as app.dispatch.TaskRunner (a merged Runnable) names it. */
    public static final messaging.Logger l = new messaging.Logger();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Blocking token fetch, as the SDK's token task runs it. */
    public String a() throws java.io.IOException {
        return token;
    }

    private final String token = java.util.UUID.randomUUID().toString();

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult(token);
        return source.getTask();
    }
}
