/*
 * Matches list items that are ZenteToMeterPresentationModel instances and ignores the other two
 * arguments. The shared instance holds no state and can be reused.
 */
package app.meter.dictation;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class MeterSelectedPredicate extends Lambda implements Function3 {

    public static final MeterSelectedPredicate instance = new MeterSelectedPredicate(3);

    public MeterSelectedPredicate(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object item, Object ignored, Object ignored2) {
        return item instanceof ZenteToMeterPresentationModel;
    }
}
