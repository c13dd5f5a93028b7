/*
 * Immutable list item for one meter row, wrapping a MeterPresentationModel with two dictation
 * flags and an int listItemPositionType. Equality and hashing cover all four fields.
 */
package app.dictation2;


import app.dictation.MeterPresentationModel;

import kotlin.jvm.internal.Intrinsics;


public final class MeterState extends DictationListItem {
    public final MeterPresentationModel meterPresentationModel;

    public final boolean isInDictationInterval;

    public final boolean isDictationExpiresToday;

    public final int listItemPositionType;

    public MeterState(MeterPresentationModel meterPresentationModel, boolean isInDictationInterval, boolean isDictationExpiresToday, int listItemPositionType) {
        super();
        this.meterPresentationModel = meterPresentationModel;
        this.isInDictationInterval = isInDictationInterval;
        this.isDictationExpiresToday = isDictationExpiresToday;
        this.listItemPositionType = listItemPositionType;
    }

    /**
     * Output starts with Meter rather than the class name.
     */
    @Override
    public final String toString() {
        return "Meter(meterPresentationModel=" + this.meterPresentationModel + ", isInDictationInterval=" + this.isInDictationInterval + ", isDictationExpiresToday=" + this.isDictationExpiresToday + ", listItemPositionType=" + this.listItemPositionType + ")";
    }

    @Override
    public final int hashCode() {
        // hashCode needs a non-null meterPresentationModel because it calls that model's hashCode
        // directly.
        int result = this.meterPresentationModel.hashCode();
        // Example: model hash 0, isInDictationInterval true, isDictationExpiresToday false and
        // listItemPositionType 2 give ((0 * 31 + 1) * 31 + 0) * 31 + 2 = 963.
        result = (result * 31 + (this.isInDictationInterval ? 1 : 0)) * 31;

        // listItemPositionType is hashed and printed as its int, while equals
        // compares the raw int.
        return (result + (this.isDictationExpiresToday ? 1 : 0)) * 31 + this.listItemPositionType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MeterState)) {
            return false;
        } else {
            MeterState otherState = (MeterState)other;
            // The model is checked first, then the two flags, then the position type; the first
            // mismatch returns false.
            if (!Intrinsics.areEqual(this.meterPresentationModel, otherState.meterPresentationModel)) {
                return false;
            } else if (this.isInDictationInterval != otherState.isInDictationInterval) {
                return false;
            } else if (this.isDictationExpiresToday != otherState.isDictationExpiresToday) {
                return false;
            } else {
                return this.listItemPositionType == otherState.listItemPositionType;
            }
        }
    }
}
