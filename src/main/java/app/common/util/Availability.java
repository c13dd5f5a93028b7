package app.common.util;

/**
 * Whether meter reading is open for a premise now, as the analytics "reading_period" parameter
 * reports it. TRUE is the only plain instance; FALSE and NOT_AVAILABLE have their own types.
 */
public class Availability {
    public static final Availability TRUE = new Availability("true");
    public static final FalseAvailability FALSE = new FalseAvailability();
    public static final UnavailableAvailability NOT_AVAILABLE = new UnavailableAvailability();

    public final String analyticsValue;

    Availability(String analyticsValue) {
        this.analyticsValue = analyticsValue;
    }
}
