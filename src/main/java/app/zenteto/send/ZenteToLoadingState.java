/*
 * Loading view state that runWithLoading builds from a list-ready state's data; equality and hash
 * depend only on that ZenteToData, which must be non-null.
 */
package app.zenteto.send;

import app.dictation3.ZenteToData;

import kotlin.jvm.internal.Intrinsics;

public final class ZenteToLoadingState extends ProfileNavigationEvent {
    public final ZenteToData zenteToData;

    public ZenteToLoadingState(ZenteToData zenteToData) {
        Intrinsics.checkNotNullParameter(zenteToData, "zenteToData");
        this.zenteToData = zenteToData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZenteToLoadingState)) {
            return false;
        }
        return Intrinsics.areEqual(this.zenteToData, ((ZenteToLoadingState) obj).zenteToData);
    }

    @Override
    public final int hashCode() {
        return this.zenteToData.hashCode();
    }

    @Override
    public final String toString() {
        // Label is Loading, not the class name, so log searches must use it.
        return "Loading(zenteToData=" + this.zenteToData + ")";
    }
}
