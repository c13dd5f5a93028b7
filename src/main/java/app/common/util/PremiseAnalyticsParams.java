package app.common.util;

import kotlin.Pair;

/**
 * The service type of a premise as the analytics events report it.
 */
public enum PremiseAnalyticsParams {
    ELECTRICAL("electricity"),
    GAS("gas"),
    BOTH("electricity_and_gas");

    public final String analyticsValue;

    PremiseAnalyticsParams(String analyticsValue) {
        this.analyticsValue = analyticsValue;
    }

    /** The event parameter for this service type. */
    public final Pair<String, String> toPair() {
        return new Pair<>("service_type", this.analyticsValue);
    }
}
