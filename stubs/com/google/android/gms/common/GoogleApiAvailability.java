package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Play services' GoogleApiAvailability. On this JVM host the Play services the app
 * calls are the stand-ins beside this one (tasks, Firebase Messaging), so the check answers
 * SUCCESS.
 */
public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
