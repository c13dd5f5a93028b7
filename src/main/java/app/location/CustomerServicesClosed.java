/*
 * View state defined only by the current city and location; equality and hashing use both fields,
 * and either field may be null.
 */
package app.location;

import android.location.Location;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerServicesClosed extends CustomerServiceFinderViewState {
   public final String currentCity;
   public final Location currentLocation;

   /**
    * Both arguments may be null, and no null check is made here, unlike in ApiError.
    */
   public CustomerServicesClosed(String currentCity, Location currentLocation) {
      super();
      this.currentCity = currentCity;
      this.currentLocation = currentLocation;
   }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof CustomerServicesClosed)) {
            return false;
        }

        CustomerServicesClosed closedState = (CustomerServicesClosed) other;
        // A null city matches only another null city, since areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.currentCity, closedState.currentCity)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.currentLocation, closedState.currentLocation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is cityHash * 31 + locationHash, with 0 for a missing field; for example, no
        // city and no location gives 0, and a city hashing to 2 with no location gives 62.
        String city = this.currentCity;
        int locationHash = 0;
        int result;
        if (city == null) {
            result = 0;
        } else {
            result = city.hashCode();
        }

        result *= 31;

        Location location = this.currentLocation;
        if (location != null) {
            locationHash = location.hashCode();
        }

        return result + locationHash;
    }

    @Override
    public final String toString() {
        return "CustomerServicesClosed(currentCity=" + this.currentCity + ", currentLocation=" + this.currentLocation + ')';
    }
}
