/*
 * Holds one meter register row for a dictation list: identifiers, the last reading and its date,
 * the service type, the row's position kind and three display flags. Several accessors expose
 * fields under different names. equals, hashCode and toString cover all eleven fields, so two rows
 * are equal only when every value matches.
 */
package app.meter.dictation;

import adapter.ListItem;

import hu.renvolio.android.domain.model.ServiceType;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.temporal.TemporalAccessor;

public final class ZenteToMeterPresentationModel implements ListItem {
    public final String meterId;
    public final String formattedMeterId;
    public final String registerId;
    public final String meterNumber;
    /**
     * May be null; two nulls compare equal and add 0 to the hash.
     */
    public final Integer previousReadValue;
    /**
     * May be null, like previousReadValue; a non-null value contributes the hashCode its temporal
     * type defines.
     */
    public final TemporalAccessor previousReadDate;
    public final ServiceType serviceType;
    public final int listItemPositionType;
    public final boolean hasBeenDictated;
    public final boolean isTakePictureButtonVisible;
    public final boolean cannotDictateByContract;

    /**
     * Only the four string ids and the service type are checked for null, so the reading value and
     * date may be null. A null service type fails under the name "type", the same label toString
     * uses.
     */
    public ZenteToMeterPresentationModel(String meterId, String formattedMeterId, String registerId, String meterNumber, Integer previousReadValue, TemporalAccessor previousReadDate, ServiceType serviceType, int listItemPositionType, boolean hasBeenDictated, boolean isTakePictureButtonVisible, boolean cannotDictateByContract) {
        Intrinsics.checkNotNullParameter(meterId, "meterId");
        Intrinsics.checkNotNullParameter(formattedMeterId, "formattedMeterId");
        Intrinsics.checkNotNullParameter(registerId, "registerId");
        Intrinsics.checkNotNullParameter(meterNumber, "meterNumber");
        Intrinsics.checkNotNullParameter(serviceType, "type");
        this.meterId = meterId;
        this.formattedMeterId = formattedMeterId;
        this.registerId = registerId;
        this.meterNumber = meterNumber;
        this.previousReadValue = previousReadValue;
        this.previousReadDate = previousReadDate;
        this.serviceType = serviceType;
        this.listItemPositionType = listItemPositionType;
        this.hasBeenDictated = hasBeenDictated;
        this.isTakePictureButtonVisible = isTakePictureButtonVisible;
        this.cannotDictateByContract = cannotDictateByContract;
    }

    /** Rows of meters that cannot be read by contract lie flat. */
    public final boolean isFlat() {
        return cannotDictateByContract;
    }

    /**
     * These getters only rename fields. isChecked returns hasBeenDictated, getPositionType returns
     * the position kind, getCanTakePicture returns the button flag, and the two getLastRead
     * methods return the previous reading and its date.
     */
    public final boolean isChecked() {
        return hasBeenDictated;
    }

    public final int getPositionType() {
        return listItemPositionType;
    }

    public final boolean getCanTakePicture() {
        return isTakePictureButtonVisible;
    }

    public final Integer getLastReadValue() {
        return previousReadValue;
    }

    public final TemporalAccessor getLastReadDate() {
        return previousReadDate;
    }

    @Override
    public final boolean equals(Object other) {
        // Checks identity and type first, then each field in declaration order. The strings,
        // reading and date use Intrinsics.areEqual, which accepts nulls.
        if (this == other) return true;
        if (!(other instanceof ZenteToMeterPresentationModel)) return false;
        ZenteToMeterPresentationModel zenteToMeterPresentationModel = (ZenteToMeterPresentationModel) other;
        if (!Intrinsics.areEqual(meterId, zenteToMeterPresentationModel.meterId)) return false;
        if (!Intrinsics.areEqual(formattedMeterId, zenteToMeterPresentationModel.formattedMeterId))
            return false;
        if (!Intrinsics.areEqual(registerId, zenteToMeterPresentationModel.registerId))
            return false;
        if (!Intrinsics.areEqual(meterNumber, zenteToMeterPresentationModel.meterNumber))
            return false;
        if (!Intrinsics.areEqual(previousReadValue, zenteToMeterPresentationModel.previousReadValue))
            return false;
        if (!Intrinsics.areEqual(previousReadDate, zenteToMeterPresentationModel.previousReadDate))
            return false;
        // Enum constants are singletons, so reference comparison is enough for the service type.
        if (serviceType != zenteToMeterPresentationModel.serviceType) return false;
        if (listItemPositionType != zenteToMeterPresentationModel.listItemPositionType)
            return false;
        if (hasBeenDictated != zenteToMeterPresentationModel.hasBeenDictated) return false;
        if (isTakePictureButtonVisible != zenteToMeterPresentationModel.isTakePictureButtonVisible)
            return false;
        return cannotDictateByContract == zenteToMeterPresentationModel.cannotDictateByContract;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the usual multiply-by-31 step; nullable
        // fields add 0 when null and booleans add 1 or 0. Every field that equals compares is also
        // used here, so equal rows always hash alike.
        int result = (((meterId.hashCode() * 31 + formattedMeterId.hashCode()) * 31 + registerId.hashCode()) * 31 + meterNumber.hashCode()) * 31;
        Integer num = previousReadValue;
        // A previousReadValue of 7 raises the running value by 7 before the next multiply. A null
        // adds nothing, so a null reading and a reading of 0 hash alike while still being unequal.
        int withReadValue = (result + (num == null ? 0 : num.hashCode())) * 31;
        TemporalAccessor dateInterval = previousReadDate;
        int withReadDate = (withReadValue + (dateInterval != null ? dateInterval.hashCode() : 0)) * 31;
        int withType = (withReadDate + serviceType.hashCode()) * 31;
        // The position int is added directly, since its hash is the value itself.
        int withPosition = (listItemPositionType + withType) * 31;
        int withDictated = (withPosition + (hasBeenDictated ? 1 : 0)) * 31;
        int withButton = (withDictated + (isTakePictureButtonVisible ? 1 : 0)) * 31;
        return withButton + (cannotDictateByContract ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Labels serviceType as "type", the same name used in the constructor's null check.
        return new StringBuilder("ZenteToMeterPresentationModel(meterId=").append(meterId)
                .append(", formattedMeterId=").append(formattedMeterId).append(", registerId=").append(registerId).append(", meterNumber=")
                .append(meterNumber).append(", previousReadValue=").append(previousReadValue).append(", previousReadDate=").append(previousReadDate)
                .append(", type=").append(serviceType).append(", listItemPositionType=").append(listItemPositionType)
                .append(", hasBeenDictated=").append(hasBeenDictated).append(", isTakePictureButtonVisible=").append(isTakePictureButtonVisible)
                .append(", cannotDictateByContract=").append(cannotDictateByContract).append(')').toString();
    }
}
