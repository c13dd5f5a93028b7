/*
 * A queued one-shot event that carries the current dictation data together with the dictation that
 * still needs confirming. Equality, hashing and the text form are all built from these two final
 * fields, in the order data, then dictation.
 */
package app.dictation3;

import co.zsmb.rainbowcake.base.QueuedOneShotEvent;
import kotlin.jvm.internal.Intrinsics;
import hu.renvolio.android.domain.model.Dictation;

public final class DictationConfirmationNeeded implements QueuedOneShotEvent {

    public final ZenteToData zenteToData;

    public final Dictation dictationToConfirm;

    public DictationConfirmationNeeded(ZenteToData zenteToData, Dictation dictation) {
        // Only zenteToData is checked for null here; the dictation argument is stored exactly as
        // it is passed in.
        Intrinsics.checkNotNullParameter(zenteToData, "zenteToData");
        this.zenteToData = zenteToData;
        this.dictationToConfirm = dictation;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DictationConfirmationNeeded)) {
            return false;
        }
        DictationConfirmationNeeded dictationConfirmationNeeded = (DictationConfirmationNeeded) other;
        return Intrinsics.areEqual(this.zenteToData, dictationConfirmationNeeded.zenteToData) && Intrinsics.areEqual(this.dictationToConfirm, dictationConfirmationNeeded.dictationToConfirm);
    }

    public int hashCode() {
        // The data hash times 31 plus the dictation hash, so equal pairs under equals give equal
        // hashes.
        return (this.zenteToData.hashCode() * 31) + this.dictationToConfirm.hashCode();
    }

    public String toString() {
        return "DictationConfirmationNeeded(zenteToData=" + this.zenteToData + ", dictationToConfirm=" + this.dictationToConfirm + ')';
    }
}
