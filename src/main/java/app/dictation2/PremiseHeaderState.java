/*
 * Immutable header item for one premise in the dictation list: its address, ServiceType, four
 * permission and status flags and an optional opusMessage. The constructor rejects a null address
 * or type; opusMessage alone may be null. equals, hashCode and toString all walk the same seven
 * fields in declaration order.
 */
package app.dictation2;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.domain.model.ServiceType;

public final class PremiseHeaderState extends DictationListItem {
    public final String address;
    public final ServiceType type;
    public final boolean canDictate;

    public final boolean canChangeDictate;

    public final boolean isBusiness;

    public final boolean isInDictationInterval;

    public final String opusMessage;

    /**
     * address and type fail fast on null here, so hashCode can call their hashCode without a null
     * check.
     */
    public PremiseHeaderState(String address, ServiceType type, boolean canDictate, boolean canChangeDictate, boolean isBusiness, boolean isInDictationInterval, String opusMessage) {
        super();
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(type, "type");
        this.address = address;
        this.type = type;
        this.canDictate = canDictate;
        this.canChangeDictate = canChangeDictate;
        this.isBusiness = isBusiness;
        this.isInDictationInterval = isInDictationInterval;
        this.opusMessage = opusMessage;
    }

    @Override
    public final String toString() {
        // A null opusMessage prints as null.
        StringBuilder builder = (new StringBuilder("PremiseHeader(address=")).append(this.address).append(", type=").append(this.type).append(", canDictate=").append(this.canDictate).append(", canChangeDictate=").append(this.canChangeDictate).append(", isBusiness=").append(this.isBusiness).append(", isInDictationInterval=").append(this.isInDictationInterval).append(", opusMessage=");
        return builder.append(this.opusMessage).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // Hash order is address, type, the four flags as 1 or 0, then opusMessage, which adds 0
        // when null; each step multiplies by 31 before adding the next field.
        int addressHash = this.address.hashCode();
        int result = (addressHash * 31 + this.type.hashCode()) * 31;

        result = (result + (this.canDictate ? 1 : 0)) * 31;
        result = (result + (this.canChangeDictate ? 1 : 0)) * 31;
        result = (result + (this.isBusiness ? 1 : 0)) * 31;
        result = (result + (this.isInDictationInterval ? 1 : 0)) * 31;

        String message = this.opusMessage;
        return result + (message == null ? 0 : message.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PremiseHeaderState)) {
            return false;
        } else {
            PremiseHeaderState otherState = (PremiseHeaderState)other;
            if (!Intrinsics.areEqual(this.address, otherState.address)) {
                return false;
            } else if (this.type != otherState.type) {
                return false;
            } else if (this.canDictate != otherState.canDictate) {
                return false;
            } else if (this.canChangeDictate != otherState.canChangeDictate) {
                return false;
            } else if (this.isBusiness != otherState.isBusiness) {
                return false;
            } else if (this.isInDictationInterval != otherState.isInDictationInterval) {
                return false;
            } else {
                // Two null opusMessage values count as equal.
                return Intrinsics.areEqual(this.opusMessage, otherState.opusMessage);
            }
        }
    }
}
