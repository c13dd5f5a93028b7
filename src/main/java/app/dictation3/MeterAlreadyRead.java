/*
 * A queued one-shot event carrying the dictations still left when a meter turns out to be already
 * read. equals, hashCode and toString all delegate to that list, so two events are equal when
 * their lists hold equal elements in the same order.
 */
package app.dictation3;

import co.zsmb.rainbowcake.base.QueuedOneShotEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MeterAlreadyRead implements QueuedOneShotEvent {

    public final List remainingDictations;

    /**
     * The field keeps the very ArrayList passed in, not a copy.
     */
    public MeterAlreadyRead(ArrayList remainingDictations) {
        this.remainingDictations = remainingDictations;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeterAlreadyRead)) {
            return false;
        }
        MeterAlreadyRead meterAlreadyRead = (MeterAlreadyRead) other;
        return Intrinsics.areEqual(this.remainingDictations, meterAlreadyRead.remainingDictations);
    }

    public int hashCode() {
        return this.remainingDictations.hashCode();
    }

    public String toString() {
        return "MeterAlreadyRead(remainingDictations=" + this.remainingDictations + ')';
    }
}
