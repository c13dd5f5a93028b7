/*
 * DiffUtil callback with two behaviours chosen by mode. Mode 0, the shared listDiffCallback,
 * treats items as Lists and calls them the same item only when the whole lists are equal. Any
 * change inside a list is therefore seen as a remove plus an insert. Mode 1,
 * meterReadDiffCallback, treats items as PreviousMeterReadPresentationModel, matches them by id
 * and then compares all contents with equals.
 */
package meterread.history;

import androidx.recyclerview.widget.DiffUtil;
import app.dictation.PreviousMeterReadPresentationModel;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MeterReadDiffCallback extends DiffUtil.ItemCallback<Object> {
    public static final MeterReadDiffCallback listDiffCallback = new MeterReadDiffCallback(0);
    /**
     * The mode numbers here differ from the adapter's: this callback is mode 1, yet
     * MeterReadListViewHolder pairs it with an adapter in mode 0.
     */
    public static final MeterReadDiffCallback meterReadDiffCallback = new MeterReadDiffCallback(1);

    public final int mode;

    public MeterReadDiffCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ((List) obj).equals((List) obj2);
            default:
                return ((PreviousMeterReadPresentationModel) obj).equals((PreviousMeterReadPresentationModel) obj2);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ((List) obj).equals((List) obj2);
            default:
                PreviousMeterReadPresentationModel previousMeterReadPresentationModel = (PreviousMeterReadPresentationModel) obj;
                PreviousMeterReadPresentationModel previousMeterReadPresentationModel2 = (PreviousMeterReadPresentationModel) obj2;
                // Example: two readings with the same id but different values are the same item
                // with changed contents, so DiffUtil reports a change rather than a remove and an
                // insert. areEqual also lets two null ids match.
                return Intrinsics.areEqual(previousMeterReadPresentationModel.id, previousMeterReadPresentationModel2.id);
        }
    }
}
