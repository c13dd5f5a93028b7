/*
 * View state for a finished search: the services in the current city, the remaining services, and
 * the city and location they were found for. It is a value object, so equality and hashing cover
 * all four fields, and a new state with the same contents compares equal to the old one.
 */
package app.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerServiceFinderReady extends CustomerServiceFinderViewState {
   public final List<ui.finder.CustomerServiceFinderListItemPresentationModel> customerServicesAtCity;
   public final List<ui.finder.CustomerServiceFinderListItemPresentationModel> otherCustomerServices;
   public final String currentCity;
   public final Location currentLocation;

   public CustomerServiceFinderReady(List<ui.finder.CustomerServiceFinderListItemPresentationModel> customerServicesAtCity, ArrayList<ui.finder.CustomerServiceFinderListItemPresentationModel> otherCustomerServices, String currentCity, Location currentLocation) {
      super();
      this.customerServicesAtCity = customerServicesAtCity;
      this.otherCustomerServices = otherCustomerServices;
      this.currentCity = currentCity;
      this.currentLocation = currentLocation;
   }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof CustomerServiceFinderReady)) {
            return false;
        }

        CustomerServiceFinderReady readyState = (CustomerServiceFinderReady) other;
        // Fields are compared in declaration order, and the first difference returns false;
        // Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.customerServicesAtCity, readyState.customerServicesAtCity)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.otherCustomerServices, readyState.otherCustomerServices)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.currentCity, readyState.currentCity)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.currentLocation, readyState.currentLocation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both lists are dereferenced directly here, so they must be non-null; city and location
        // may be null, and then they add 0.
        int result = this.customerServicesAtCity.hashCode();
        // For lists hashing to 1 and 2 with no city and no location: (1*31+2)*31 = 1023, then
        // (1023+0)*31 = 31713, then 31713+0 gives 31713.
        result = (result * 31 + this.otherCustomerServices.hashCode()) * 31;
        String city = this.currentCity;
        result = (result + (city == null ? 0 : city.hashCode())) * 31;
        Location location = this.currentLocation;
        return result + (location == null ? 0 : location.hashCode());
    }

    @Override
    public final String toString() {
        return "CustomerServiceFinderReady(customerServicesAtCity=" + this.customerServicesAtCity + ", otherCustomerServices=" + this.otherCustomerServices + ", currentCity=" + this.currentCity + ", currentLocation=" + this.currentLocation + ')';
    }
}
