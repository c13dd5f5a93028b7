/*
 * Customer service list item for one location: id, city, address, whether it is open, and optional
 * opening hours. All five fields take part in equals and hashCode, so items with identical data
 * are equal.
 */
package app.customerservice;

import kotlin.jvm.internal.Intrinsics;

public final class ReadyState extends CustomerServiceState {
    public final String address;
    public final String city;
    public final String id;
    public final boolean isOpen;
    /**
     * Nullable; hashCode counts null as 0, and equals treats two nulls as equal.
     */
    public final String openHours;

    public ReadyState(String id, String city, boolean isOpen, String address, String openHours) {
        super();
        // id, city and address are null-checked here, but openHours is not.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(address, "address");
        this.id = id;
        this.city = city;
        this.address = address;
        this.isOpen = isOpen;
        this.openHours = openHours;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadyState)) {
            return false;
        }
        ReadyState readyState = (ReadyState) other;
        String otherId = readyState.id;
        if (!Intrinsics.areEqual(this.id, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, readyState.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, readyState.address)) {
            return false;
        }
        if (this.isOpen != readyState.isOpen) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openHours, readyState.openHours)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 31 at each step over id, city and address, then adds isOpen as 1 or 0,
        // then openHours.
        int result = ((((this.id.hashCode() * 31) + this.city.hashCode()) * 31) + this.address.hashCode()) * 31;
        int open = this.isOpen ? 1 : 0;
        return ((result + open) * 31) + (this.openHours == null ? 0 : this.openHours.hashCode());
    }

    @Override
    public final String toString() {
        // Uses the same Ready label as SuggestionsReadyState, so logs need the field names to tell
        // the two apart.
        return "Ready(id=" + this.id + ", city=" + this.city + ", address=" + this.address + ", isOpen=" + this.isOpen + ", openHours=" + this.openHours + ")";
    }
}
