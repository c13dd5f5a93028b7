package hu.renvolio.android.ui.dictation.photodictationagreement;

import co.zsmb.rainbowcake.base.OneShotEvent;

/**
 * Data-free singleton implementing OneShotEvent. Every use shares INSTANCE.
 */
public final class EmptyState implements OneShotEvent {
    public static final EmptyState INSTANCE = new EmptyState();
}
