package app.dictation3;

import app.model.n5_2;

/**
 * Coroutine body run on timeout. It reads the view model state once and never suspends.
 */
public final class ZenteToTimeoutHandler extends Y7.i_2 implements f8.b_2 {

    public final ZenteToViewModel viewModel;

    public ZenteToTimeoutHandler(ZenteToViewModel zenteToViewModel, W7.f_2 continuation) {
        super(1, continuation);
        this.viewModel = zenteToViewModel;
    }

    @Override
    public final W7.f_2 create(W7.f_2 continuation) {
        return new ZenteToTimeoutHandler(this.viewModel, continuation);
    }

    /**
     * Builds a fresh instance for the given continuation and runs its body at once with T7.n.a.
     */
    @Override
    public final Object invoke(Object continuation) {
        return ((ZenteToTimeoutHandler) create((W7.f_2) continuation)).invokeSuspend(T7.n.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X7.a_2 coroutineSingletons = X7.a_2.COROUTINE_SUSPENDED;
        n5_2.b(obj);
        ZenteToViewModel zenteToViewModel = this.viewModel;
        ZenteToState state = (ZenteToState) zenteToViewModel.d();
        // The timeout counts only in the ZenteToListReady state. In any other state nothing
        // is dispatched, so a late timeout is dropped.
        ZenteToListReady zenteToListReady = state instanceof ZenteToListReady ? (ZenteToListReady) state : null;
        if (zenteToListReady != null) {
            ZenteToViewModel.dispatchEvent(zenteToViewModel, new ZenteToDidTimeout(zenteToListReady.zenteToData));
        }
        return T7.n.a;
    }
}
