/*
 * Holds fourteen values for one editable row: premise, meter and register identifiers, the current
 * consumption with its minimum and maximum, a service type, a position type and two dates. Only
 * fromDate and newConsumption can change after construction. DateSetListener writes fromDate when
 * a date is picked, and EditBillingModelMatcher selects rows of this type by instanceof. equals,
 * hashCode and toString cover all fourteen fields in the same order, so a field added to one of
 * them belongs in all three.
 */
package app.installment.edit;

import org.threeten.bp.OffsetDateTime;


import kotlin.jvm.internal.Intrinsics;


import hu.renvolio.android.domain.model.ServiceType;

import adapter.ListItem;

import java.io.Serializable;

/**
 * Serializable, so every field type, including ServiceType, OffsetDateTime and Integer, must be
 * serializable for an instance to be written out.
 */
public final class EditBrataLorModel implements ListItem, Serializable {
    public final String premiseId;
    public final String meterId;
    public final String formattedMeterId;
    public final String originalMeterId;
    public final String meterNumber;
    public final String registerId;
    public final int actualConsumption;
    public final int minValue;
    public final int maxValue;
    public final ServiceType type;
    public final int listItemPositionType;
    /**
     * May be null: the constructor does not check it, and hashCode maps null to 0.
     */
    public final OffsetDateTime minDate;
    /**
     * Mutable, and non-null at construction; a new value changes equals and hashCode, so an
     * instance kept as a hash key must not be edited in place.
     */
    public OffsetDateTime fromDate;
    /**
     * Nullable and mutable; equals treats two nulls as equal and hashCode adds 0 for null.
     */
    public Integer newConsumption;

    /**
     * Each checked parameter throws at once if null; registerId, minDate and num are accepted as
     * null.
     */
    public EditBrataLorModel(String premiseId, String meterId, String formattedMeterId, String originalMeterId, String meterNumber, String registerId, int actualConsumption, int minValue, int maxValue, ServiceType type, int listItemPositionType, OffsetDateTime minDate, OffsetDateTime fromDate, Integer num) {
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        Intrinsics.checkNotNullParameter(meterId, "meterId");
        Intrinsics.checkNotNullParameter(formattedMeterId, "formattedMeterId");
        Intrinsics.checkNotNullParameter(originalMeterId, "originalMeterId");
        Intrinsics.checkNotNullParameter(meterNumber, "meterNumber");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(fromDate, "fromDate");
        this.premiseId = premiseId;
        this.meterId = meterId;
        this.formattedMeterId = formattedMeterId;
        this.originalMeterId = originalMeterId;
        this.meterNumber = meterNumber;
        // Unlike the other strings, registerId is never passed to Intrinsics.f, and hashCode maps a null
        // registerId to 0.
        this.registerId = registerId;
        this.actualConsumption = actualConsumption;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.type = type;
        this.listItemPositionType = listItemPositionType;
        this.minDate = minDate;
        this.fromDate = fromDate;
        this.newConsumption = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof EditBrataLorModel)) {
            return false;
        }
        EditBrataLorModel editBrataLorModel = (EditBrataLorModel) obj;
        String premiseId = editBrataLorModel.premiseId;
        if (!Intrinsics.areEqual(this.premiseId, premiseId)) {
            return false;
        }
        String meterId = editBrataLorModel.meterId;
        if (!Intrinsics.areEqual(this.meterId, meterId)) {
            return false;
        }
        String formattedMeterId = editBrataLorModel.formattedMeterId;
        if (!Intrinsics.areEqual(this.formattedMeterId, formattedMeterId)) {
            return false;
        }
        String originalMeterId = editBrataLorModel.originalMeterId;
        if (!Intrinsics.areEqual(this.originalMeterId, originalMeterId)) {
            return false;
        }
        String meterNumber = editBrataLorModel.meterNumber;
        if (!Intrinsics.areEqual(this.meterNumber, meterNumber)) {
            return false;
        }
        String registerId = editBrataLorModel.registerId;
        if (!Intrinsics.areEqual(this.registerId, registerId)) {
            return false;
        }
        int thisActualConsumption = this.actualConsumption;
        int actualConsumption = editBrataLorModel.actualConsumption;
        if (thisActualConsumption != actualConsumption) {
            return false;
        }
        int minValue = editBrataLorModel.minValue;
        if (this.minValue != minValue) {
            return false;
        }
        int maxValue = editBrataLorModel.maxValue;
        if (this.maxValue != maxValue) {
            return false;
        }
        ServiceType type = editBrataLorModel.type;
        // type is compared by reference, not with equals.
        if (this.type != type) {
            return false;
        }
        int listItemPositionType = editBrataLorModel.listItemPositionType;
        if (this.listItemPositionType != listItemPositionType) {
            return false;
        }
        OffsetDateTime minDate = editBrataLorModel.minDate;
        if (!Intrinsics.areEqual(this.minDate, minDate)) {
            return false;
        }
        OffsetDateTime fromDate = editBrataLorModel.fromDate;
        if (!Intrinsics.areEqual(this.fromDate, fromDate)) {
            return false;
        }
        Integer consumption = editBrataLorModel.newConsumption;
        return Intrinsics.areEqual(this.newConsumption, consumption);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, and int
        // overflow wraps silently; a running value of 2 followed by a field hashing to 5 gives 2 *
        // 31 + 5 = 67.
        int hashCode = (((((this.premiseId.hashCode() * 31 + this.meterId.hashCode()) * 31 + this.formattedMeterId.hashCode()) * 31 + this.originalMeterId.hashCode()) * 31 + this.meterNumber.hashCode()) * 31 + (this.registerId == null ? 0 : this.registerId.hashCode())) * 31;
        // Integer.hashCode(int) returns the value itself, so an actualConsumption of 120 adds
        // exactly 120 before the next multiply.
        int hashCode2 = (hashCode + Integer.hashCode(this.actualConsumption)) * 31;
        int hashCode3 = (hashCode2 + Integer.hashCode(this.minValue)) * 31;
        int hashCode4 = (hashCode3 + Integer.hashCode(this.maxValue)) * 31;
        int hashCode5 = (hashCode4 + this.type.hashCode()) * 31;
        int hashCode6 = (Integer.hashCode(this.listItemPositionType) + hashCode5) * 31;
        int hashCode7 = ((this.minDate == null ? 0 : this.minDate.hashCode()) + hashCode6) * 31;
        // fromDate must stay non-null: it is hashed without a null check.
        int hashCode8 = (this.fromDate.hashCode() + hashCode7) * 31;
        Integer newConsumption = this.newConsumption;
        return hashCode8 + (newConsumption != null ? newConsumption.hashCode() : 0);
    }

    /**
     * The output starts with "EditBrataLorPresentationModel(", not this class's name, so
     * log searches must use that label.
     */
    @Override
    public final String toString() {
        String premiseId = this.premiseId;
        String meterId = this.meterId;
        String formattedMeterId = this.formattedMeterId;
        String originalMeterId = this.originalMeterId;
        String meterNumber = this.meterNumber;
        String registerId = this.registerId;
        int actualConsumption = this.actualConsumption;
        int minValue = this.minValue;
        int maxValue = this.maxValue;
        ServiceType serviceType = this.type;
        int listItemPositionType = this.listItemPositionType;
        StringBuilder sb = new StringBuilder("EditBrataLorPresentationModel(premiseId=");
        sb.append(premiseId);
        sb.append(", meterId=");
        sb.append(meterId);
        sb.append(", formattedMeterId=");
        sb.append(formattedMeterId);
        sb.append(", originalMeterId=");
        sb.append(originalMeterId);
        sb.append(", meterNumber=");
        sb.append(meterNumber);
        sb.append(", registerId=");
        sb.append(registerId);
        sb.append(", actualConsumption=");
        sb.append(actualConsumption);
        sb.append(", minValue=");
        sb.append(minValue);
        sb.append(", maxValue=");
        sb.append(maxValue);
        sb.append(", type=");
        sb.append(serviceType);
        sb.append(", listItemPositionType=");
        sb.append(listItemPositionType);
        sb.append(", minDate=");
        // A null minDate or newConsumption appears as the text null.
        sb.append(this.minDate);
        sb.append(", fromDate=");
        sb.append(this.fromDate);
        sb.append(", newConsumption=");
        sb.append(this.newConsumption);
        sb.append(")");
        return sb.toString();
    }
}
