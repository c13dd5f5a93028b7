/*
 * Holds the fine location permission list and a check that reloads the fragment when the
 * permission is granted, or else asks for it.
 */
package app.location;

import hu.renvolio.android.ui.contacts.customerservicefinder.CustomerServiceFinderFragment;

import java.util.Arrays;

import permissions.dispatcher.PermissionUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocationPermissions {
   public static final String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

   public static final void checkLocationPermission(CustomerServiceFinderFragment $this$checkLocationPermission) {
      Intrinsics.checkNotNullParameter($this$checkLocationPermission, "<this>");
      if (PermissionUtils.hasSelfPermissions($this$checkLocationPermission.requireActivity(), Arrays.copyOf(permissions, permissions.length))) {
         $this$checkLocationPermission.reload();
      } else {
         // Request code 2 comes back with the user's answer in the fragment's permission result
         // callback.
         $this$checkLocationPermission.requestPermissions(permissions, 2);
      }

   }
}
