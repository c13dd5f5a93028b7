/*
 * Stateless two-argument function that takes a MeterSaveResult and a List and returns the save
 * result unchanged, dropping the list.
 */
package app.backend.api;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import hu.renvolio.android.data.network.model.meter.MeterSaveResult;

import java.util.List;

public final class MeterSaveResultSelector extends Lambda implements Function2 {
    /**
     * Single shared instance, built with arity 2.
     */
    public static final MeterSaveResultSelector instance = new MeterSaveResultSelector(2);

    public MeterSaveResultSelector(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object result, Object list) {
        // Keeps the save result and ignores the list.
        MeterSaveResult meterSaveResult = (MeterSaveResult)result;
        // Both arguments must be non-null or the Kotlin null check throws; a first argument of
        // another type fails the cast above.
        Intrinsics.checkNotNullParameter(meterSaveResult, "meterSaveResult");
        Intrinsics.checkNotNullParameter(((List)list), "<anonymous parameter 1>");
        return meterSaveResult;
    }
}
