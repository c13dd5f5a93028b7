/*
 * A queued one-shot event describing a meter reading rejected by a bounds check. It carries the
 * meter and register identifiers, the entered value and minValue, the service type, the current
 * dictation data and the dictation to confirm. All eight fields take part in equals, hashCode and
 * toString, in declaration order.
 */
package app.dictation3;

import co.zsmb.rainbowcake.base.QueuedOneShotEvent;
import kotlin.jvm.internal.Intrinsics;
import hu.renvolio.android.domain.model.Dictation;
import hu.renvolio.android.domain.model.ServiceType;

public final class MeterValueOutOfBounds implements QueuedOneShotEvent {

    public final String meterId;

    public final String formattedMeterId;

    public final String registerId;

    public final int value;

    public final int minValue;

    public final ServiceType type;

    public final ZenteToData zenteToData;

    public final Dictation dictationToConfirm;

    /**
     * meterId, formattedMeterId, type and zenteToData must be non-null; registerId and the
     * dictation are stored without a check.
     */
    public MeterValueOutOfBounds(String meterId, String formattedMeterId, String registerId, int value, int minValue, ServiceType type, ZenteToData zenteToData, Dictation dictation) {
        Intrinsics.checkNotNullParameter(meterId, "meterId");
        Intrinsics.checkNotNullParameter(formattedMeterId, "formattedMeterId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(zenteToData, "zenteToData");
        this.meterId = meterId;
        this.formattedMeterId = formattedMeterId;
        this.registerId = registerId;
        this.value = value;
        this.minValue = minValue;
        this.type = type;
        this.zenteToData = zenteToData;
        this.dictationToConfirm = dictation;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeterValueOutOfBounds)) {
            return false;
        }
        MeterValueOutOfBounds meterValueOutOfBounds = (MeterValueOutOfBounds) other;
        // The two ints and the enum are compared with ==; the other fields go through
        // Intrinsics.areEqual, which counts two nulls as equal.
        return Intrinsics.areEqual(this.meterId, meterValueOutOfBounds.meterId) && Intrinsics.areEqual(this.formattedMeterId, meterValueOutOfBounds.formattedMeterId) && Intrinsics.areEqual(this.registerId, meterValueOutOfBounds.registerId) && this.value == meterValueOutOfBounds.value && this.minValue == meterValueOutOfBounds.minValue && this.type == meterValueOutOfBounds.type && Intrinsics.areEqual(this.zenteToData, meterValueOutOfBounds.zenteToData) && Intrinsics.areEqual(this.dictationToConfirm, meterValueOutOfBounds.dictationToConfirm);
    }

    public int hashCode() {
        // Example: meterId hash 1 and formattedMeterId hash 2 give (1 * 31 + 2) * 31 = 1023; a
        // null registerId then adds 0 before the next multiply by 31.
        int result = ((this.meterId.hashCode() * 31) + this.formattedMeterId.hashCode()) * 31;
        String registerId = this.registerId;
        return ((((((((((result + (registerId == null ? 0 : registerId.hashCode())) * 31) + this.value) * 31) + this.minValue) * 31) + this.type.hashCode()) * 31) + this.zenteToData.hashCode()) * 31) + this.dictationToConfirm.hashCode();
    }

    public String toString() {
        return "MeterValueOutOfBounds(meterId=" + this.meterId + ", formattedMeterId=" + this.formattedMeterId + ", registerId=" + this.registerId + ", value=" + this.value + ", minValue=" + this.minValue + ", type=" + this.type + ", zenteToData=" + this.zenteToData + ", dictationToConfirm=" + this.dictationToConfirm + ')';
    }
}
