package app.ui;

import e0.b_2;

import java.util.Objects;

/**
 * Identity matches the triple the adapter uses for Dictation entries; change both together or
 * entries and rows stop matching.
 */
public final class MeterDiffCallback extends b_2 {
    public static final MeterDiffCallback INSTANCE = new MeterDiffCallback();

    // Full content comparison
    @Override
    public final boolean a(Object oldObject, Object newObject) {
        MeterPresentationModel oldItem = (MeterPresentationModel) oldObject;
        MeterPresentationModel newItem = (MeterPresentationModel) newObject;
        return oldItem.equals(newItem);
    }

    // Same meter when id, register id and meter number match
    @Override
    public final boolean b(Object oldObject, Object newObject) {
        MeterPresentationModel oldItem = (MeterPresentationModel) oldObject;
        MeterPresentationModel newItem = (MeterPresentationModel) newObject;
        return Objects.equals(oldItem.id, newItem.id) && Objects.equals(oldItem.registerId, newItem.registerId) && Objects.equals(oldItem.meterNumber, newItem.meterNumber);
    }
}
