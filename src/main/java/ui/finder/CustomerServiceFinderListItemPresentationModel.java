/*
 * Immutable value object for one row of a customer service finder list. It carries an id, city,
 * address, open state and hours, an optional distance and coordinates, and an elevation flag.
 * equals and hashCode take in every field, so two instances built from the same data are
 * interchangeable wherever equality is used.
 */
package ui.finder;

import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerServiceFinderListItemPresentationModel implements ListItem {
   public final String address;
   public final String city;
   public final String id;
   public final Double distance;
   public final boolean isElevated;
   public final boolean isOpen;
   public final Double latitude;
   public final Double longitude;
   public final String openHours;

   /**
    * id, city, address and openHours must be non-null or construction fails in the Intrinsics
    * checks; distance, latitude and longitude may be null.
    */
   public CustomerServiceFinderListItemPresentationModel(String id, String city, String address, Double distance, boolean isOpen, String openHours, Double latitude, Double longitude, boolean isElevated) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(city, "city");
      Intrinsics.checkNotNullParameter(address, "address");
      Intrinsics.checkNotNullParameter(openHours, "openHours");
      this.id = id;
      this.city = city;
      this.address = address;
      this.distance = distance;
      this.isOpen = isOpen;
      this.openHours = openHours;
      this.latitude = latitude;
      this.longitude = longitude;
      this.isElevated = isElevated;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CustomerServiceFinderListItemPresentationModel)) {
         return false;
      } else {
         CustomerServiceFinderListItemPresentationModel model = (CustomerServiceFinderListItemPresentationModel)other;
         if (!Intrinsics.areEqual(this.id, model.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.city, model.city)) {
            return false;
         } else if (!Intrinsics.areEqual(this.address, model.address)) {
            return false;
         } else if (!Intrinsics.areEqual(this.distance, model.distance)) {
            return false;
         } else if (this.isOpen != model.isOpen) {
            return false;
         } else if (!Intrinsics.areEqual(this.openHours, model.openHours)) {
            return false;
         } else if (!Intrinsics.areEqual(this.latitude, model.latitude)) {
            return false;
         } else if (!Intrinsics.areEqual(this.longitude, model.longitude)) {
            return false;
         } else {
            // The last field: the result stays true only when isElevated matches as well.
            boolean equal = true;
            boolean sameElevation;
            if (this.isElevated == model.isElevated) {
               sameElevation = true;
            } else {
               sameElevation = false;
            }

            if (!sameElevation) {
               equal = false;
            }

            return equal;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The usual 31-multiplier accumulation, in constructor field order. Example: empty strings,
      // null Doubles, isOpen true and isElevated false give ((0+1)*31+0)*31 = 961, then 961*31 =
      // 29791 and 29791*31 = 923521 for the two coordinates, plus 0 for the flag.
      int hash = (((this.id.hashCode() * 31) + this.city.hashCode()) * 31 + this.address.hashCode()) * 31;
      Double distance = this.distance;
      int distanceHash;
      // A null Double contributes 0, which keeps it consistent with the null handling in equals.
      if (distance == null) {
         distanceHash = 0;
      } else {
         distanceHash = distance.hashCode();
      }

      hash = (hash + distanceHash) * 31;
      int open = this.isOpen ? 1 : 0;
      // The open != 0 ? 1 : open step just yields the flag as 1 or 0; int overflow anywhere in the
      // chain wraps silently, which is harmless for a hash.
      hash = ((hash + (open != 0 ? 1 : open)) * 31 + this.openHours.hashCode()) * 31;
      Double latitude = this.latitude;
      hash = (hash + (latitude == null ? 0 : latitude.hashCode())) * 31;
      Double longitude = this.longitude;
      hash = (hash + (longitude != null ? longitude.hashCode() : 0)) * 31;
      int elevated = this.isElevated ? 1 : 0;
      return hash + (elevated == 0 ? elevated : 1);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("CustomerServiceFinderListItemPresentationModel(id=");
      builder.append(this.id);
      builder.append(", city=");
      builder.append(this.city);
      builder.append(", address=");
      builder.append(this.address);
      builder.append(", distance=");
      builder.append(this.distance);
      builder.append(", isOpen=");
      builder.append(this.isOpen);
      builder.append(", openHours=");
      builder.append(this.openHours);
      builder.append(", latitude=");
      builder.append(this.latitude);
      builder.append(", longitude=");
      builder.append(this.longitude);
      builder.append(", isElevated=");
      builder.append(this.isElevated);
      builder.append(')');
      return builder.toString();
   }
}
