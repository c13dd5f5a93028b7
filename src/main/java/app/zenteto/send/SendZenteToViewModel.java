package app.zenteto.send;

import co.zsmb.rainbowcake.base.RainbowCakeViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts in ZenteToIdleState; the dependencies are stored under the name presenter.
 */
public final class SendZenteToViewModel extends RainbowCakeViewModel<ProfileNavigationEvent> {
    public final SendZenteToDependencies presenter;

    public SendZenteToViewModel(SendZenteToDependencies sendZenteToPresenter) {
        super(ZenteToIdleState.INSTANCE);
        Intrinsics.checkNotNullParameter(sendZenteToPresenter, "sendZenteToPresenter");
        this.presenter = sendZenteToPresenter;
    }

    /**
     * Shows the loading state over the current data, then runs the block (a suspend function of no
     * arguments, such as SendZenteToListReadyCoroutine or SendPhotoDictationCoroutine).
     */
    @SuppressWarnings("unchecked")
    public final Job runWithLoading(final boolean blocking, final Object block) {
        final ProfileNavigationEvent state = getViewState();
        if (state instanceof SendZenteToListReadyState) {
            setViewState(new ZenteToLoadingState(((SendZenteToListReadyState) state).zenteToData));
        }
        return execute(blocking, (scope, continuation) ->
                ((Function1<Continuation<? super Unit>, Object>) block).invoke(continuation));
    }
}
