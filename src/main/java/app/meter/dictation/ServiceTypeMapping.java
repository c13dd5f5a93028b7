/*
 * Builds the ordinal-to-case table that ServiceType switches in this package use. ELECTRICAL maps
 * to 1 and GAS to 2. Every other constant, BOTH included, stays 0 and so reaches the switch's
 * default branch.
 */
package app.meter.dictation;

import hu.renvolio.android.domain.model.ServiceType;

public abstract class ServiceTypeMapping {
    public static final int[] $SwitchMap$hu$eon$android$domain$model$ServiceType;

    // Ordinal alapú leképezések a switch utasításokhoz.
    static {
        int[] positionTypes = new int[4];
        try {
            positionTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            positionTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            positionTypes[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            positionTypes[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Sized by the enum's current constant count, so every ordinal fits. The NoSuchFieldError
        // guards let a constant missing at run time leave its slot 0.
        int[] serviceTypes = new int[ServiceType.values().length];
        try {
            serviceTypes[ServiceType.ELECTRICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            serviceTypes[ServiceType.GAS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hu$eon$android$domain$model$ServiceType = serviceTypes;
    }
}
