package app.zenteto.send;

import co.zsmb.rainbowcake.base.d_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts in ZenteToIdleState; the dependencies are stored under the name presenter.
 */
public final class SendZenteToViewModel extends d_2 {
    public final SendZenteToDependencies presenter;

    public SendZenteToViewModel(SendZenteToDependencies sendZenteToPresenter) {
        super(ZenteToIdleState.INSTANCE);
        Intrinsics.checkNotNullParameter(sendZenteToPresenter, "sendZenteToPresenter");
        this.presenter = sendZenteToPresenter;
    }
}
