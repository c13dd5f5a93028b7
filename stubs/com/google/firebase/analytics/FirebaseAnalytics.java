package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Analytics (the service is not rebuilt here): logEvent keeps every event,
 * with a copy of its parameters, in the order logged, so a run or a test can read them through
 * getLoggedEvents(). Nothing is sent anywhere.
 */
public final class FirebaseAnalytics {

    /** Parameter names the app uses. */
    public static final class Param {
        public static final String VALUE = "value";

        private Param() {
        }
    }

    /** One logged event: its name and parameters (null when it had none). */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return "name=" + name + ";parameters=" + params;
        }
    }

    private static FirebaseAnalytics instance;

    private final List<LoggedEvent> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        LoggedEvent event = new LoggedEvent(name, params == null ? null : new Bundle(params));
        synchronized (events) {
            events.add(event);
        }
        Log.i("FirebaseAnalytics", event.toString());
    }

    public List<LoggedEvent> getLoggedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }
}
