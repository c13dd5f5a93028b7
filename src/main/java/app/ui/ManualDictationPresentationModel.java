/*
 * Holds the data for one premise's manual dictation screen: premise id, address, service type,
 * dictation window, whether that window is current, days left, and the per-meter models. It is a
 * value type whose equals, hashCode and toString cover every field, so two models built from the
 * same data compare equal.
 */
package app.ui;


import hu.renvolio.android.domain.model.ServiceType;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ManualDictationPresentationModel {
    public final String address;
    public final org.threeten.bp.OffsetDateTime dictationDateEnd;
    public final org.threeten.bp.OffsetDateTime dictationDateStart;
    public final int expiryDays;
    public final boolean isInDictationInterval;
    public final List<MeterPresentationModel> meters;
    public final String premiseId;
    public final ServiceType type;

    /**
     * The meters list is stored as given, not copied.
     */
    public ManualDictationPresentationModel(String premiseId, String address, ServiceType type, org.threeten.bp.OffsetDateTime dictationDateStart, org.threeten.bp.OffsetDateTime dictationDateEnd, boolean isInDictationInterval, int expiryDays, ArrayList meters) {
        this.premiseId = premiseId;
        this.address = address;
        this.type = type;
        this.dictationDateStart = dictationDateStart;
        this.dictationDateEnd = dictationDateEnd;
        this.isInDictationInterval = isInDictationInterval;
        this.expiryDays = expiryDays;
        this.meters = meters;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManualDictationPresentationModel)) {
            return false;
        }
        ManualDictationPresentationModel other = (ManualDictationPresentationModel) obj;
        // type is compared by identity as an enum; meters compares element by element through
        // MeterPresentationModel.equals.
        return Objects.equals(this.premiseId, other.premiseId) && Objects.equals(this.address, other.address) && this.type == other.type && Objects.equals(this.dictationDateStart, other.dictationDateStart) && Objects.equals(this.dictationDateEnd, other.dictationDateEnd) && this.isInDictationInterval == other.isInDictationInterval && this.expiryDays == other.expiryDays && Objects.equals(this.meters, other.meters);
    }

    public final int hashCode() {
        // premiseId, address, type and meters must be non-null here, unlike the two dates, which
        // hash to 0 when null; equals itself accepts nulls in all fields.
        int hashCode = ((this.premiseId.hashCode() * 31 + this.address.hashCode()) * 31 + this.type.hashCode()) * 31;
        org.threeten.bp.OffsetDateTime dateStart = this.dictationDateStart;
        int hashCode2 = (hashCode + (dateStart == null ? 0 : dateStart.hashCode())) * 31;
        org.threeten.bp.OffsetDateTime dateEnd = this.dictationDateEnd;
        int hashCode3 = dateEnd != null ? dateEnd.hashCode() : 0;
        int intervalHash = this.isInDictationInterval ? 1 : 0;
        // Each field is folded in as running hash times 31 plus the field's hash, with meters
        // added last without a further multiply.
        return this.meters.hashCode() + ((((hashCode2 + hashCode3) * 31) + intervalHash) * 31 + this.expiryDays) * 31;
    }

    public final String toString() {
        // Prints the form ManualDictationPresentationModel(premiseId=..., address=..., ...,
        // meters=[...]) with fields in declaration order of the constructor.
        StringBuilder sb = new StringBuilder("ManualDictationPresentationModel(premiseId=");
        sb.append(this.premiseId);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", dictationDateStart=");
        sb.append(this.dictationDateStart);
        sb.append(", dictationDateEnd=");
        sb.append(this.dictationDateEnd);
        sb.append(", isInDictationInterval=");
        sb.append(this.isInDictationInterval);
        sb.append(", expiryDays=");
        sb.append(this.expiryDays);
        sb.append(", meters=");
        return sb.append(this.meters).append(')').toString();
    }
}
