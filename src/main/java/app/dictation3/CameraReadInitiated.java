/*
 * A queued one-shot event that pairs the current dictation data with the dictation chosen for a
 * camera reading. Both final fields take part in equals, hashCode and toString, so two events with
 * equal data and an equal dictation compare equal.
 */
package app.dictation3;

import co.zsmb.rainbowcake.base.QueuedOneShotEvent;
import kotlin.jvm.internal.Intrinsics;
import hu.renvolio.android.domain.model.Dictation;

public final class CameraReadInitiated implements QueuedOneShotEvent {

    public final ZenteToData zenteToData;

    public final Dictation selectedDictation;

    public CameraReadInitiated(ZenteToData zenteToData, Dictation dictation) {
        Intrinsics.checkNotNullParameter(zenteToData, "zenteToData");
        this.zenteToData = zenteToData;
        this.selectedDictation = dictation;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraReadInitiated)) {
            return false;
        }
        CameraReadInitiated cameraReadInitiated = (CameraReadInitiated) other;
        return Intrinsics.areEqual(this.zenteToData, cameraReadInitiated.zenteToData) && Intrinsics.areEqual(this.selectedDictation, cameraReadInitiated.selectedDictation);
    }

    public int hashCode() {
        // Uses the same two fields that equals compares, folded with a multiplier of 31: a data
        // hash of 2 and a dictation hash of 5 give 2 * 31 + 5 = 67.
        return (this.zenteToData.hashCode() * 31) + this.selectedDictation.hashCode();
    }

    public String toString() {
        return "CameraReadInitiated(zenteToData=" + this.zenteToData + ", selectedDictation=" + this.selectedDictation + ')';
    }
}
