package app.zenteto.send;

import app.dictation3.ZenteToData;

import app.model.n5_2;

import W7.f_2;

/**
 * Suspend block that publishes a SendZenteToListReadyState for the given data and then
 * completes without ever suspending.
 */
public final class SendZenteToListReadyCoroutine extends Y7.i_2 implements f8.b_2 {
    public final SendZenteToViewModel viewModel;
    public final ZenteToData zenteToData;

    public SendZenteToListReadyCoroutine(SendZenteToViewModel sendZenteToViewModel, ZenteToData zenteToData, f_2 continuation) {
        super(1, continuation);
        this.viewModel = sendZenteToViewModel;
        this.zenteToData = zenteToData;
    }

    @Override
    public final f_2 create(f_2 completion) {
        return new SendZenteToListReadyCoroutine(this.viewModel, this.zenteToData, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each run goes through create, so it gets its own continuation; only the unit value is
        // passed as the result.
        SendZenteToListReadyCoroutine coroutine = (SendZenteToListReadyCoroutine) create((f_2)obj);
        T7.n unit = T7.n.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        X7.a_2 suspended = X7.a_2.COROUTINE_SUSPENDED;
        n5_2.b(result);
        SendZenteToListReadyState state = new SendZenteToListReadyState(this.zenteToData);
        this.viewModel.f(state);
        return T7.n.a;
    }
}
