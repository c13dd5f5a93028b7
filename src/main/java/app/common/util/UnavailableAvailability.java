package app.common.util;

/** Meter reading is not available for the premise. */
public final class UnavailableAvailability extends Availability {
    UnavailableAvailability() {
        super("not_available");
    }
}
