/*
 * Coroutine body for SendZenteToViewModel.runWithLoading that sets the view state to
 * SendZenteToListReadyState for the captured data. Because runWithLoading first turns a list-ready
 * state into loading, running this block returns the screen to list-ready.
 */
package app.zenteto.send;

import app.dictation3.ZenteToData;


import kotlin.coroutines.Continuation;

/**
 * Suspend block that publishes a SendZenteToListReadyState for the given data and then
 * completes without ever suspending.
 */
public final class SendZenteToListReadyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final SendZenteToViewModel viewModel;
    public final ZenteToData zenteToData;

    public SendZenteToListReadyCoroutine(SendZenteToViewModel sendZenteToViewModel, ZenteToData zenteToData, Continuation continuation) {
        super(1, continuation);
        this.viewModel = sendZenteToViewModel;
        this.zenteToData = zenteToData;
    }

    @Override
    public final Continuation create(Continuation completion) {
        // Copies the captured view model and data into a new instance bound to the given
        // completion.
        return new SendZenteToListReadyCoroutine(this.viewModel, this.zenteToData, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        SendZenteToListReadyCoroutine coroutine = (SendZenteToListReadyCoroutine) create((Continuation)obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body runs synchronously here, so invoke returns Unit only after the state has been
        // set.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before any state change.
        kotlin.ResultKt.throwOnFailure(result);
        SendZenteToListReadyState state = new SendZenteToListReadyState(this.zenteToData);
        this.viewModel.setViewState(state);
        return kotlin.Unit.INSTANCE;
    }
}
