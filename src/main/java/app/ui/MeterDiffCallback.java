/*
 * Tells RecyclerView's list diffing when two meter rows are the same meter and when such a row
 * needs rebinding. The check uses the same identity triple the adapter uses for its Dictation
 * entries.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class MeterDiffCallback extends DiffUtil.ItemCallback<MeterPresentationModel> {
    /**
     * Stateless, so one shared instance serves every adapter.
     */
    public static final MeterDiffCallback INSTANCE = new MeterDiffCallback();

    // Full content comparison
    @Override
    public final boolean areContentsTheSame(MeterPresentationModel oldItem, MeterPresentationModel newItem) {
        // oldItem must be non-null; since equals covers every field, a change in any field, such
        // as the last dictation value, rebinds the row.
        return oldItem.equals(newItem);
    }

    // Same meter when id, register id and meter number match
    @Override
    public final boolean areItemsTheSame(MeterPresentationModel oldItem, MeterPresentationModel newItem) {
        // Null-safe match on the same triple the adapter uses to pair rows with Dictations, so a
        // moved meter keeps its entry.
        return Objects.equals(oldItem.id, newItem.id) && Objects.equals(oldItem.registerId, newItem.registerId) && Objects.equals(oldItem.meterNumber, newItem.meterNumber);
    }
}
