package app.dictation3;

import co.zsmb.rainbowcake.base.RainbowCakeViewModel;
import co.zsmb.rainbowcake.base.QueuedOneShotEvent;

import kotlin.jvm.internal.Intrinsics;


/**
 * Starts in the photo dictation IdleState. A null holder fails right after the state is set.
 */
public final class ZenteToViewModel extends RainbowCakeViewModel<ZenteToViewState> {

    public final DictationInteractorHolder zenteToPresenter;

    public ZenteToViewModel(final DictationInteractorHolder zenteToPresenter) {
        super(IdleState.INSTANCE);
        Intrinsics.checkNotNullParameter(zenteToPresenter, "zenteToPresenter");
        this.zenteToPresenter = zenteToPresenter;
    }

    /**
     * Sends the event to every observer in the linked set, in insertion order. With no observers
     * the event is dropped.
     */
    public static final void dispatchEvent(final ZenteToViewModel zenteToViewModel, final QueuedOneShotEvent event) {
        zenteToViewModel.postQueuedEvent(event);
    }
}
