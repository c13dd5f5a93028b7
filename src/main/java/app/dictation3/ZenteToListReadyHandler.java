package app.dictation3;

import app.model.n5_2;

/**
 * Coroutine body that publishes a new ready state built from the held data.
 */
public final class ZenteToListReadyHandler extends Y7.i_2 implements f8.b_2 {

    public final ZenteToData zenteToData;

    public final ZenteToViewModel viewModel;

    public ZenteToListReadyHandler(ZenteToData zenteToData, ZenteToViewModel zenteToViewModel, W7.f_2 continuation) {
        super(1, continuation);
        this.zenteToData = zenteToData;
        this.viewModel = zenteToViewModel;
    }

    @Override
    public final W7.f_2 create(W7.f_2 continuation) {
        return new ZenteToListReadyHandler(this.zenteToData, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // The result of invokeSuspend is discarded; this always returns T7.n.a.
        ZenteToListReadyHandler handler = (ZenteToListReadyHandler) create((W7.f_2) continuation);
        T7.n unit = T7.n.a;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X7.a_2 coroutineSingletons = X7.a_2.COROUTINE_SUSPENDED;
        n5_2.b(obj);
        // The state is built from copy$default(zenteToData, false, 6143), not from
        // zenteToData itself, and then handed to viewModel.f.
        ZenteToListReady zenteToListReady = new ZenteToListReady(ZenteToData.copy$default(this.zenteToData, false, 6143));
        this.viewModel.f(zenteToListReady);
        return T7.n.a;
    }
}
