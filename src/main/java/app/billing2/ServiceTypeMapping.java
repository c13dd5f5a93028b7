/*
 * Builds at class load an int table indexed by ServiceType ordinal, holding 1 for ELECTRICAL, 2
 * for GAS and 0 for every other constant.
 */
package app.billing2;


import hu.renvolio.android.domain.model.ServiceType;

public abstract class ServiceTypeMapping {
    public static final int[] $SwitchMap$hu$eon$android$domain$model$ServiceType;

    static {
        int[] selectionTypes = new int[2];
        try {
            selectionTypes[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            selectionTypes[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        int[] serviceTypes = new int[ServiceType.values().length];
        try {
            // If a constant is missing at run time, the NoSuchFieldError is caught, its slot stays
            // 0 and class loading still succeeds.
            serviceTypes[ServiceType.ELECTRICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            serviceTypes[ServiceType.GAS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$hu$eon$android$domain$model$ServiceType = serviceTypes;
    }
}
