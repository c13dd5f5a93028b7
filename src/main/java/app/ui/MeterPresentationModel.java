/*
 * Holds the data for one meter row: identity, display id, last reading and its date, service type,
 * allowed range, interval flag, days left and the contract flag. It is a value type whose equals
 * and hashCode cover all fields, which drives the row diffing, and toString prints every field.
 */
package app.ui;


import hu.renvolio.android.domain.model.ServiceType;


import java.util.Objects;

public final class MeterPresentationModel {
    public final boolean cannotDictateByContract;
    /**
     * Days left until the premise's dictation end, copied from the premise.
     */
    public final int expiryDays;
    public final String formattedId;
    public final boolean isInDictationInterval;
    /**
     * Nullable; a null value is passed as is to the number formatter when binding.
     */
    public final Integer lastDictationValue;
    public final org.threeten.bp.OffsetDateTime lastDictationDate;
    /**
     * Together with registerId and meterNumber, this forms the key that pairs a row with its
     * Dictation entry and that the diff callback uses.
     */
    public final String id;
    public final String meterNumber;
    /**
     * With minValue, this bounds the range shown in the row's validation text.
     */
    public final int maxValue;
    public final int minValue;
    public final String premiseId;
    /**
     * An empty string hides the register id views in the row.
     */
    public final String registerId;
    public final ServiceType type;

    public MeterPresentationModel(String id, String formattedId, String premiseId, String registerId, String meterNumber, Integer lastDictationValue, org.threeten.bp.OffsetDateTime lastDictationDate, ServiceType type, int minValue, int maxValue, boolean isInDictationInterval, int expiryDays, boolean cannotDictateByContract) {
        this.id = id;
        this.formattedId = formattedId;
        this.premiseId = premiseId;
        this.registerId = registerId;
        this.meterNumber = meterNumber;
        this.lastDictationValue = lastDictationValue;
        this.lastDictationDate = lastDictationDate;
        this.type = type;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.isInDictationInterval = isInDictationInterval;
        this.expiryDays = expiryDays;
        this.cannotDictateByContract = cannotDictateByContract;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeterPresentationModel)) {
            return false;
        }
        MeterPresentationModel other = (MeterPresentationModel) obj;
        return Objects.equals(this.id, other.id) && Objects.equals(this.formattedId, other.formattedId) && Objects.equals(this.premiseId, other.premiseId) && Objects.equals(this.registerId, other.registerId) && Objects.equals(this.meterNumber, other.meterNumber) && Objects.equals(this.lastDictationValue, other.lastDictationValue) && Objects.equals(this.lastDictationDate, other.lastDictationDate) && this.type == other.type && this.minValue == other.minValue && this.maxValue == other.maxValue && this.isInDictationInterval == other.isInDictationInterval && this.expiryDays == other.expiryDays && this.cannotDictateByContract == other.cannotDictateByContract;
    }

    public final int hashCode() {
        // The five string fields and type must be non-null here, while lastDictationValue and
        // lastDictationDate hash to 0 when null.
        int hashCode = ((((this.id.hashCode() * 31 + this.formattedId.hashCode()) * 31 + this.premiseId.hashCode()) * 31 + this.registerId.hashCode()) * 31 + this.meterNumber.hashCode()) * 31;
        Integer lastValue = this.lastDictationValue;
        int hashCode2 = (hashCode + (lastValue == null ? 0 : lastValue.hashCode())) * 31;
        org.threeten.bp.OffsetDateTime lastDate = this.lastDictationDate;
        int hashCode3 = lastDate != null ? lastDate.hashCode() : 0;
        int rangeHash = ((((hashCode2 + hashCode3) * 31 + this.type.hashCode()) * 31 + this.minValue) * 31 + this.maxValue) * 31;
        int intervalHash = this.isInDictationInterval ? 1 : 0;
        int expiryHash = ((rangeHash + intervalHash) * 31 + this.expiryDays) * 31;
        // The flag is folded in last as 1 or 0, matching the way equals compares it.
        return expiryHash + (this.cannotDictateByContract ? 1 : 0);
    }

    public final String toString() {
        // Prints MeterPresentationModel(id=..., formattedId=..., ...) with every field in
        // constructor order.
        StringBuilder sb = new StringBuilder("MeterPresentationModel(id=");
        sb.append(this.id);
        sb.append(", formattedId=");
        sb.append(this.formattedId);
        sb.append(", premiseId=");
        sb.append(this.premiseId);
        sb.append(", registerId=");
        sb.append(this.registerId);
        sb.append(", meterNumber=");
        sb.append(this.meterNumber);
        sb.append(", lastDictationValue=");
        sb.append(this.lastDictationValue);
        sb.append(", lastDictationDate=");
        sb.append(this.lastDictationDate);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", minValue=");
        sb.append(this.minValue);
        sb.append(", maxValue=");
        sb.append(this.maxValue);
        sb.append(", isInDictationInterval=");
        sb.append(this.isInDictationInterval);
        sb.append(", expiryDays=");
        sb.append(this.expiryDays);
        sb.append(", cannotDictateByContract=");
        return sb.append(this.cannotDictateByContract).append(')').toString();
    }
}
