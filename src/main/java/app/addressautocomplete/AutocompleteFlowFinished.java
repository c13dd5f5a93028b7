/*
 * One-shot event that carries an Address out of the autocomplete flow. Equality and hashing depend
 * only on the address, so two events with equal addresses are equal.
 */
package app.addressautocomplete;

import co.zsmb.rainbowcake.base.OneShotEvent;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.domain.model.Address;

public final class AutocompleteFlowFinished implements OneShotEvent {
    public final Address address;

    /**
     * Rejects a null address, which lets hashCode and toString use it without checks.
     */
    public AutocompleteFlowFinished(Address address) {
        Intrinsics.checkNotNullParameter(address, "address");
        this.address = address;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutocompleteFlowFinished)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, ((AutocompleteFlowFinished) other).address)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.address.hashCode();
    }

    @Override
    public final String toString() {
        return "AutocompleteFlowFinished(address=" + this.address + ")";
    }
}
