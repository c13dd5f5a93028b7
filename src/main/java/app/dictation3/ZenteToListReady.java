package app.dictation3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ready state built around the dictation data. equals and hashCode use only zenteToData, so
 * two ready states with equal data are equal.
 */
public final class ZenteToListReady extends ZenteToState {

    public final ZenteToData zenteToData;

    public ZenteToListReady(ZenteToData zenteToData) {
        Intrinsics.checkNotNullParameter(zenteToData, "zenteToData");
        this.zenteToData = zenteToData;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZenteToListReady)) {
            return false;
        }
        ZenteToListReady zenteToListReady = (ZenteToListReady) other;
        return Intrinsics.areEqual(this.zenteToData, zenteToListReady.zenteToData);
    }

    public int hashCode() {
        return this.zenteToData.hashCode();
    }

    public String toString() {
        return "ZenteToListReady(zenteToData=" + this.zenteToData + ')';
    }
}
