/*
 * Static lookup table from ServiceType ordinals to small case numbers: ELECTRICAL maps to 1, GAS
 * maps to 2, and every other ordinal stays 0.
 */
package app.adapter;

import hu.renvolio.android.domain.model.ServiceType;

public abstract class ServiceTypeSwitchMap {
    public static final int[] $SwitchMap$hu$eon$android$domain$model$ServiceType;

    // Maps ServiceType ordinals to switch case numbers.
    static {
        int[] positionTypeMapping = new int[4];
        try {
            positionTypeMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            positionTypeMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            positionTypeMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            positionTypeMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Sized from values(), so every ordinal indexes safely.
        int[] serviceTypeMapping = new int[ServiceType.values().length];
        // Each assignment sits in its own try, so an enum constant absent at runtime leaves its
        // slot at 0 instead of failing class initialization.
        try {
            serviceTypeMapping[ServiceType.ELECTRICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            serviceTypeMapping[ServiceType.GAS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hu$eon$android$domain$model$ServiceType = serviceTypeMapping;
    }
}
