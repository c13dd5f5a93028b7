/*
 * A single-argument coroutine body that captures the dictation data and the view model, then puts
 * a ZenteToListReady state on the view model through setViewState. create makes a fresh instance
 * for each continuation, and invokeSuspend runs straight through without suspending.
 */
package app.dictation3;


public final class ZenteToListReadyHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

    public final ZenteToData zenteToData;

    public final ZenteToViewModel viewModel;

    /**
     * Arity 1 is passed to SuspendLambda to match Function1; the captured data and view model are
     * kept so that create can hand them on to each new instance.
     */
    public ZenteToListReadyHandler(ZenteToData zenteToData, ZenteToViewModel zenteToViewModel, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.zenteToData = zenteToData;
        this.viewModel = zenteToViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new ZenteToListReadyHandler(this.zenteToData, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // The result of invokeSuspend is discarded; this always returns kotlin.Unit.INSTANCE.
        ZenteToListReadyHandler handler = (ZenteToListReadyHandler) create((kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value the coroutine resumed with is a failed Result, before any state is
        // touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // The state is built from copy$default(zenteToData, false, 6143), not from
        // zenteToData itself, and then handed to viewModel.f.
        ZenteToListReady zenteToListReady = new ZenteToListReady(ZenteToData.copy$default(this.zenteToData, false, 6143));
        // Replaces the view model's current state with the new ready state.
        this.viewModel.setViewState(zenteToListReady);
        return kotlin.Unit.INSTANCE;
    }
}
