/*
 * View state carrying the ZenteToData for the ready list; SendZenteToViewModel.runWithLoading
 * replaces it with a ZenteToLoadingState holding the same data.
 */
package app.zenteto.send;

import app.dictation3.ZenteToData;

import kotlin.jvm.internal.Intrinsics;

/**
 * State published once the list can be shown. Equality and hash depend only on zenteToData.
 */
public final class SendZenteToListReadyState extends ProfileNavigationEvent {
    public final ZenteToData zenteToData;

    public SendZenteToListReadyState(ZenteToData zenteToData) {
        Intrinsics.checkNotNullParameter(zenteToData, "zenteToData");
        // Non-null is guaranteed by the check above, so hashCode calls zenteToData.hashCode
        // directly.
        this.zenteToData = zenteToData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SendZenteToListReadyState) {
            return Intrinsics.areEqual(this.zenteToData, ((SendZenteToListReadyState) obj).zenteToData);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.zenteToData.hashCode();
    }

    @Override
    public final String toString() {
        // Label is SendZenteToListReady, without the State suffix.
        return "SendZenteToListReady(zenteToData=" + this.zenteToData + ")";
    }
}
