/*
 * Shared item callback for string lists that reports every pair of items as different, both as
 * items and as contents. As a result, DiffUtil treats each update as removing all old entries and
 * inserting all new ones.
 */
package hu.renvolio.android.ui.common;

import androidx.recyclerview.widget.DiffUtil;

public final class StringDiffCallback extends DiffUtil.ItemCallback {
    public static final StringDiffCallback INSTANCE = new StringDiffCallback();

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        String oldItem = (String) oldObject;
        String newItem = (String) newObject;
        return false;
    }

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        String oldItem = (String) oldObject;
        String newItem = (String) newObject;
        return false;
    }
}
