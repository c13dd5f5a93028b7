package app.dictation3;

import co.zsmb.rainbowcake.base.RainbowCakeViewModel;
import co.zsmb.rainbowcake.base.QueuedOneShotEvent;

import android.graphics.Bitmap;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;


/**
 * Starts in the photo dictation IdleState. A null holder fails right after the state is set.
 */
public final class ZenteToViewModel extends RainbowCakeViewModel<ZenteToState> {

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

    /** Shows the meters of data passed in from an earlier screen. */
    public final void loadZenteToData(final ZenteToData zenteToData) {
        execute(false, (scope, continuation) -> new ZenteToListReadyHandler(zenteToData, this, null).invoke(continuation));
    }

    /** Loads the meters of the premise; photos go under filesDir. */
    public final void loadDictations(final String premiseId, final File filesDir) {
        execute(false, (scope, continuation) -> new DictationLoadJob(this, premiseId, filesDir).run((Continuation) continuation));
    }

    /** Finds the dictation of the meter whose take-picture button was tapped. */
    public final void findMatchingDictation(final String meterId, final String meterNumber, final String registerId) {
        execute(false, (scope, continuation) -> new FindMatchingDictationLambda(this, meterId, meterNumber, registerId, null).invoke(continuation));
    }

    /** Checks a value the camera reader read against the meters still to be read. */
    public final void handleDetectedValue(final int value, final Bitmap image, final String meterId, final String registerId) {
        new DictationImageUpdate(this, value, image, meterId, registerId).run();
    }

    public final void handleDetectionTimeout() {
        execute(false, (scope, continuation) -> new ZenteToTimeoutHandler(this, null).invoke(continuation));
    }
}
