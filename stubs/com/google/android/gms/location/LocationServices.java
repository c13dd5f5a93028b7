package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for Play Services' location entry point (Play Services can't be had here): hands out
 * the fused location client stand-in.
 */
public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
