/*
 * A queued one-shot event that carries the dictation data current when a timeout fired.
 * ZenteToTimeoutHandler dispatches it, passing the zenteToData of the ZenteToListReady state.
 * Equality and hashing come from that one field.
 */
package app.dictation3;

import co.zsmb.rainbowcake.base.QueuedOneShotEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ZenteToDidTimeout implements QueuedOneShotEvent {

    public final ZenteToData zenteToData;

    public ZenteToDidTimeout(ZenteToData zenteToData) {
        Intrinsics.checkNotNullParameter(zenteToData, "zenteToData");
        this.zenteToData = zenteToData;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZenteToDidTimeout)) {
            return false;
        }
        ZenteToDidTimeout zenteToDidTimeout = (ZenteToDidTimeout) other;
        return Intrinsics.areEqual(this.zenteToData, zenteToDidTimeout.zenteToData);
    }

    public int hashCode() {
        return this.zenteToData.hashCode();
    }

    public String toString() {
        return "ZenteToDidTimeout(zenteToData=" + this.zenteToData + ')';
    }
}
