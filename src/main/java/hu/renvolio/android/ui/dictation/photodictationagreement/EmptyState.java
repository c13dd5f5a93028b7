package hu.renvolio.android.ui.dictation.photodictationagreement;

import co.zsmb.rainbowcake.base.e_2;

/**
 * Data-free singleton implementing e_2. Every use shares INSTANCE.
 */
public final class EmptyState implements e_2 {
    public static final EmptyState INSTANCE = new EmptyState();
}
