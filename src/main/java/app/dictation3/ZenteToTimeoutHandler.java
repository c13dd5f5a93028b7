package app.dictation3;


/**
 * Coroutine body run on timeout. It reads the view model state once and never suspends.
 */
public final class ZenteToTimeoutHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

    public final ZenteToViewModel viewModel;

    public ZenteToTimeoutHandler(ZenteToViewModel zenteToViewModel, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.viewModel = zenteToViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new ZenteToTimeoutHandler(this.viewModel, continuation);
    }

    /**
     * Builds a fresh instance for the given continuation and runs its body at once with kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object continuation) {
        return ((ZenteToTimeoutHandler) create((kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ZenteToViewModel zenteToViewModel = this.viewModel;
        ZenteToState state = (ZenteToState) zenteToViewModel.getViewState();
        // The timeout counts only in the ZenteToListReady state. In any other state nothing
        // is dispatched, so a late timeout is dropped.
        ZenteToListReady zenteToListReady = state instanceof ZenteToListReady ? (ZenteToListReady) state : null;
        if (zenteToListReady != null) {
            ZenteToViewModel.dispatchEvent(zenteToViewModel, new ZenteToDidTimeout(zenteToListReady.zenteToData));
        }
        return kotlin.Unit.INSTANCE;
    }
}
