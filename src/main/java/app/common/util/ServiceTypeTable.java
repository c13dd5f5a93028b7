/*
 * Maps each ServiceType ordinal to a fixed case number for switch statements: ELECTRICAL to 1, GAS
 * to 2, BOTH to 3, and any other constant stays 0.
 */
package app.common.util;

import hu.renvolio.android.domain.model.ServiceType;

public abstract class ServiceTypeTable {
    public static final int[] $SwitchMap$hu$eon$android$domain$model$ServiceType;

    // Ordinal alapú leképezés a switch utasításokhoz.
    static {
        int[] serviceTypes = new int[ServiceType.values().length];
        // Each guard lets a constant that is missing at run time leave its slot 0 instead of
        // failing class initialization.
        try {
            serviceTypes[ServiceType.ELECTRICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            serviceTypes[ServiceType.GAS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            serviceTypes[ServiceType.BOTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hu$eon$android$domain$model$ServiceType = serviceTypes;
    }
}
