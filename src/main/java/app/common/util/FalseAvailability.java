package app.common.util;

/** Meter reading exists for the premise but is not open now. */
public final class FalseAvailability extends Availability {
    FalseAvailability() {
        super("false");
    }
}
