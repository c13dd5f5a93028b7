/*
 * An immutable list item holding one premise's address, service type, an info-dialog flag, a
 * dictation-interval flag, an expiry day count and an optional dictation date range. equals,
 * hashCode and toString cover all seven fields in declaration order, as a Kotlin data class would.
 * Two instances with equal field values are therefore interchangeable as map keys or set members.
 */
package premise.presentation;

import org.threeten.bp.OffsetDateTime;

import adapter.ListItem;
import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.domain.model.ServiceType;

public final class PhotoDicationPremiseModel implements ListItem {
    public final String premiseAddress;
    public final ServiceType serviceType;
    public final boolean shouldShowInfoDialog;
    public final boolean isInDictationInterval;
    public final int expiryDays;
    /**
     * Either date may be null; equals treats two nulls as equal, and hashCode counts a null as 0.
     */
    public final OffsetDateTime dictationDateStart;
    public final OffsetDateTime dictationDateEnd;

    /**
     * Only the address and service type are null-checked; the dates are accepted as null.
     */
    public PhotoDicationPremiseModel(String premiseAddress, ServiceType serviceType, boolean shouldShowInfoDialog, boolean isInDictationInterval, int expiryDays, OffsetDateTime dictationDateStart, OffsetDateTime dictationDateEnd) {
        Intrinsics.checkNotNullParameter(premiseAddress, "premiseAddress");
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        this.premiseAddress = premiseAddress;
        this.serviceType = serviceType;
        this.shouldShowInfoDialog = shouldShowInfoDialog;
        this.isInDictationInterval = isInDictationInterval;
        this.expiryDays = expiryDays;
        this.dictationDateStart = dictationDateStart;
        this.dictationDateEnd = dictationDateEnd;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoDicationPremiseModel)) {
            return false;
        }
        PhotoDicationPremiseModel photoDicationPremiseModel = (PhotoDicationPremiseModel) obj;
        String str = photoDicationPremiseModel.premiseAddress;
        // Fields are compared in declaration order, and any mismatch falls through to false; the
        // service type is compared by reference, not with equals.
        if (Intrinsics.areEqual(this.premiseAddress, str)) {
            if (this.serviceType == photoDicationPremiseModel.serviceType) {
                if (this.shouldShowInfoDialog == photoDicationPremiseModel.shouldShowInfoDialog) {
                    if (this.isInDictationInterval == photoDicationPremiseModel.isInDictationInterval) {
                        if (this.expiryDays == photoDicationPremiseModel.expiryDays) {
                            if (Intrinsics.areEqual(this.dictationDateStart, photoDicationPremiseModel.dictationDateStart)) {
                                if (Intrinsics.areEqual(this.dictationDateEnd, photoDicationPremiseModel.dictationDateEnd)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // Each field is folded in with multiplier 31, giving address·31⁶ + type·31⁵ + dialog·31⁴ +
        // interval·31³ + expiry·31² + start·31 + end, with int overflow wrapping silently. For
        // example, address hash 1, type hash 2, both flags false, expiryDays 0 and null dates give
        // 887503681 + 57258302 = 944761983.
        int hash = (this.premiseAddress.hashCode() * 31 + this.serviceType.hashCode()) * 31;
        int infoDialogHash = this.shouldShowInfoDialog ? 1 : 0;
        int withInfoDialog = (hash + infoDialogHash) * 31;
        int intervalHash = this.isInDictationInterval ? 1 : 0;
        int withExpiry = ((withInfoDialog + intervalHash) * 31 + this.expiryDays) * 31;
        OffsetDateTime start = this.dictationDateStart;
        int startHash;
        // A null start and a start whose hash happens to be 0 hash alike here; equals still tells
        // them apart.
        if (start == null) {
            startHash = 0;
        } else {
            startHash = start.hashCode();
        }
        int withStart = (startHash + withExpiry) * 31;
        OffsetDateTime end = this.dictationDateEnd;
        int endHash = 0;
        if (end != null) {
            endHash = end.hashCode();
        }
        return withStart + endHash;
    }

    public String toString() {
        // The output looks like PhotoDicationPremisePresentationModel(premiseAddress=…,
        // serviceType=…, …, dictationDateEnd=null), with null dates printed as null.
        StringBuilder stringBuilder = new StringBuilder("PhotoDicationPremisePresentationModel(premiseAddress=");
        stringBuilder.append(this.premiseAddress);
        stringBuilder.append(", serviceType=");
        stringBuilder.append(this.serviceType);
        stringBuilder.append(", shouldShowInfoDialog=");
        stringBuilder.append(this.shouldShowInfoDialog);
        stringBuilder.append(", isInDictationInterval=");
        stringBuilder.append(this.isInDictationInterval);
        stringBuilder.append(", expiryDays=");
        stringBuilder.append(this.expiryDays);
        stringBuilder.append(", dictationDateStart=");
        stringBuilder.append(this.dictationDateStart);
        stringBuilder.append(", dictationDateEnd=");
        stringBuilder.append(this.dictationDateEnd);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
