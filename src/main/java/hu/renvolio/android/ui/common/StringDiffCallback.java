package hu.renvolio.android.ui.common;

import e0.ItemCallback;

/**
 * Item callback for String items, shared through a single INSTANCE.
 */
public final class StringDiffCallback extends ItemCallback {
    public static final StringDiffCallback INSTANCE = new StringDiffCallback();

    @Override // e0.ItemCallback
    public final boolean a(Object oldObject, Object newObject) {
        String oldItem = (String) oldObject;
        String newItem = (String) newObject;
        return false;
    }

    @Override // e0.ItemCallback
    public final boolean b(Object oldObject, Object newObject) {
        String oldItem = (String) oldObject;
        String newItem = (String) newObject;
        return false;
    }
}
