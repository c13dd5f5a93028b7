/*
 * Builds a table at class load, indexed by ServiceType ordinal: ELECTRICAL maps to 1, GAS to 2 and
 * every other type to 0. A constant missing at run time is skipped through the caught
 * NoSuchFieldError, which leaves its slot at 0.
 */
package meterread.history;

import hu.renvolio.android.domain.model.ServiceType;

public abstract class ServiceTypeSwitchMap {
    public static final int[] $SwitchMap$hu$eon$android$domain$model$ServiceType;

    static {
        int[] iArr = new int[ServiceType.values().length];
        try {
            iArr[ServiceType.ELECTRICAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ServiceType.GAS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$hu$eon$android$domain$model$ServiceType = iArr;
    }
}
