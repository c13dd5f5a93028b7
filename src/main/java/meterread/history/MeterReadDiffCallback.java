package meterread.history;

import app.dictation.PreviousMeterReadPresentationModel;

import e0.b_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Mode 0 diffs whole lists of reads. Any other mode diffs single
 * PreviousMeterReadPresentationModel items. Items of the wrong type fail the cast.
 */
public final class MeterReadDiffCallback extends b_2 {
    public static final MeterReadDiffCallback listDiffCallback = new MeterReadDiffCallback(0);
    public static final MeterReadDiffCallback meterReadDiffCallback = new MeterReadDiffCallback(1);

    public final int mode;

    public MeterReadDiffCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean a(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Lists are compared by element equality in both checks, so any change inside a
                // list makes it a different item.
                return ((List) obj).equals((List) obj2);
            default:
                return ((PreviousMeterReadPresentationModel) obj).equals((PreviousMeterReadPresentationModel) obj2);
        }
    }

    @Override
    public final boolean b(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ((List) obj).equals((List) obj2);
            default:
                PreviousMeterReadPresentationModel previousMeterReadPresentationModel = (PreviousMeterReadPresentationModel) obj;
                PreviousMeterReadPresentationModel previousMeterReadPresentationModel2 = (PreviousMeterReadPresentationModel) obj2;
                // Two reads count as the same entry when their ids match, even if other fields
                // differ.
                return Intrinsics.areEqual(previousMeterReadPresentationModel.id, previousMeterReadPresentationModel2.id);
        }
    }
}
