/*
 * Maps ServiceType ordinals to case numbers for switch statements: ELECTRICAL maps to 1, GAS to 2,
 * and any other constant to 0.
 */
package app.dictation3;

import hu.renvolio.android.domain.model.ServiceType;

// Lookup table from service type ordinals to switch case numbers
public abstract class ServiceTypeSwitchMap {

    public static final int[] $SwitchMap$hu$eon$android$domain$model$ServiceType;

    static {
        int[] mapping = new int[ServiceType.values().length];
        // NoSuchFieldError is caught so that a ServiceType without this constant at run time
        // leaves its slot at 0 instead of failing class initialization.
        try {
            mapping[ServiceType.ELECTRICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServiceType.GAS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hu$eon$android$domain$model$ServiceType = mapping;
    }
}
