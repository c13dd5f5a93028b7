package app.zenteto.send;

import co.zsmb.rainbowcake.base.d_2;

import g8.j_2;

/**
 * Starts in ZenteToIdleState; the dependencies are stored under the name presenter.
 */
public final class SendZenteToViewModel extends d_2 {
    public final SendZenteToDependencies presenter;

    public SendZenteToViewModel(SendZenteToDependencies sendZenteToPresenter) {
        super(ZenteToIdleState.INSTANCE);
        j_2.f(sendZenteToPresenter, "sendZenteToPresenter");
        this.presenter = sendZenteToPresenter;
    }
}
