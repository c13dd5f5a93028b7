/*
 * Coroutine body that reads the view model's state. If the state is ZenteToListReady, it scans
 * that state's dictations for the first entry matching a meter id, meter number and register id.
 * When it finds one, it posts a CameraReadInitiated event carrying the data and that dictation. In
 * any other state, or when nothing matches, it does nothing and returns Unit. create copies the
 * captured arguments into a fresh instance with a new continuation, and invoke runs that copy, so
 * the same instance can be started more than once.
 */
package app.dictation3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.domain.model.Dictation;

import java.util.Iterator;

public final class FindMatchingDictationLambda extends SuspendLambda implements Function1<Object, Object> {

    /**
     * The view model whose state is scanned and through which the event is posted.
     */
    public final ZenteToViewModel presenter;
    public final String meterId;
    public final String meterNumber;
    public final String registerId;

    public FindMatchingDictationLambda(final ZenteToViewModel zenteToViewModel,
            final String meterId, final String meterNumber, final String registerId,
            final Continuation continuation) {
        // Arity 1, because the only call argument is the completion continuation.
        super(1, continuation);
        this.presenter = zenteToViewModel;
        this.meterId = meterId;
        this.meterNumber = meterNumber;
        this.registerId = registerId;
    }

    @Override
    public final Continuation create(final Continuation continuation) {
        final ZenteToViewModel presenter = this.presenter;
        final String meterId = this.meterId;
        final String meterNumber = this.meterNumber;
        return new FindMatchingDictationLambda(presenter, meterId, meterNumber,
                this.registerId, continuation);
    }

    @Override
    public final Object invoke(final Object o) {
        // Each call runs a fresh copy, so no state carries over between runs.
        return ((FindMatchingDictationLambda) create((Continuation) o)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure. The body never suspends, so
        // coroutineSuspended is never returned.
        kotlin.ResultKt.throwOnFailure(o);
        final ZenteToViewModel presenter = this.presenter;
        // The state is read once. Changes made after this point are not seen by this run.
        final ZenteToState state = (ZenteToState) presenter.getViewState();
        if (state instanceof ZenteToListReady) {
            final ZenteToData zenteToData = ((ZenteToListReady) state).zenteToData;
            final Iterator<Dictation> iterator = zenteToData.dictations.iterator();

            Dictation dictation;
            while (true) {
                if (!iterator.hasNext()) {
                    dictation = null;
                    break;
                }

                final Dictation candidate = iterator.next();
                final int length = candidate.getRegisterId().length();
                // Without a register id only the meter id and the meter number have to match
                boolean matchesWithoutRegister;
                // Meter ids are compared after both are trimmed, so " M1 " matches "M1". Meter
                // numbers must be exactly equal, and two nulls count as equal.
                if (length == 0 && kotlin.text.StringsKt.trim((CharSequence) this.meterId).toString().equals(kotlin.text.StringsKt.trim((CharSequence) candidate.getMeterId()).toString())
                        && Intrinsics.areEqual(this.meterNumber, candidate.getMeterNumber())) {
                    matchesWithoutRegister = true;
                } else {
                    matchesWithoutRegister = false;
                }

                // A full match needs the trimmed meter id, the exact register id and the exact
                // meter number. A candidate with an empty register id can match either way; for
                // example, a search for register "R2" still matches a candidate with register ""
                // through the first test when the meter id and number agree.
                boolean matchesWithRegister = true;
                if (!kotlin.text.StringsKt.trim((CharSequence) this.meterId).toString().equals(kotlin.text.StringsKt.trim((CharSequence) candidate.getMeterId()).toString())
                        || !Intrinsics.areEqual(candidate.getRegisterId(), this.registerId)
                        || !Intrinsics.areEqual(this.meterNumber, candidate.getMeterNumber())) {
                    matchesWithRegister = false;
                }

                if (!matchesWithoutRegister && !matchesWithRegister) {
                    continue;
                }

                // Stops at the first match in list order and ignores any later matching entries.
                dictation = candidate;
                break;
            }

            if (dictation != null) {
                // dispatchEvent hands the event to postQueuedEvent on the view model.
                ZenteToViewModel.dispatchEvent(presenter, new CameraReadInitiated(zenteToData, dictation));
            }
        }

        return Unit.INSTANCE;
    }
}
