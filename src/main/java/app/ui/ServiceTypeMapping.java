/*
 * Fills a static int array, sized to all ServiceType values, at class initialisation: the
 * ELECTRICAL ordinal slot holds 1, the GAS slot holds 2, and the rest stay 0.
 */
package app.ui;

import hu.renvolio.android.domain.model.ServiceType;

// Maps ServiceType ordinals to switch case labels.
public abstract class ServiceTypeMapping {
    public static final int[] $SwitchMap$hu$eon$android$domain$model$ServiceType;

    static {
        int[] is = new int[ServiceType.values().length];
        // Each assignment sits in its own try block, so a constant absent at runtime leaves only
        // its own slot at 0.
        try {
            is[ServiceType.ELECTRICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ServiceType.GAS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hu$eon$android$domain$model$ServiceType = is;
    }
}
