package app.dictation3;

import co.zsmb.rainbowcake.base.d_2;
import co.zsmb.rainbowcake.base.f_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Starts in the photo dictation IdleState. A null holder fails right after the state is set.
 */
public final class ZenteToViewModel extends d_2 {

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
    public static final void dispatchEvent(final ZenteToViewModel zenteToViewModel, final f_2 event) {
        final Iterator iterator = ((LinkedHashSet) zenteToViewModel.i.a).iterator();
        while (iterator.hasNext()) {
            ((androidx.lifecycle.C_2) iterator.next()).j(event);
        }
    }
}
