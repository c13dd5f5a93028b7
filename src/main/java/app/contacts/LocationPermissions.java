/*
 * Holds the Android permission names to request, which here is only fine location.
 */
package app.contacts;

public abstract class LocationPermissions {
    public static final String[] REQUIRED_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION"};
}
