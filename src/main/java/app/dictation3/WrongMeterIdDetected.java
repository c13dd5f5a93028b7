/*
 * A queued one-shot event raised with the dictations still remaining after a wrong meter
 * identifier is detected. equals, hashCode and toString rely only on that list, so events with
 * lists that hold equal elements in the same order are equal.
 */
package app.dictation3;

import co.zsmb.rainbowcake.base.QueuedOneShotEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class WrongMeterIdDetected implements QueuedOneShotEvent {

    public final List remainingDictations;

    /**
     * The constructor takes an ArrayList but exposes it as List, and it stores the very list
     * passed in, without copying.
     */
    public WrongMeterIdDetected(ArrayList remainingDictations) {
        this.remainingDictations = remainingDictations;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WrongMeterIdDetected)) {
            return false;
        }
        WrongMeterIdDetected wrongMeterIdDetected = (WrongMeterIdDetected) other;
        return Intrinsics.areEqual(this.remainingDictations, wrongMeterIdDetected.remainingDictations);
    }

    public int hashCode() {
        return this.remainingDictations.hashCode();
    }

    public String toString() {
        return "WrongMeterIdDetected(remainingDictations=" + this.remainingDictations + ')';
    }
}
