/*
 * Immutable list row for one premise: fourteen values fixed at construction, with equals, hashCode
 * and toString based on all of them. premiseId, address and type must be non-null. The two dates
 * and errorMessage may be null, and equals and hashCode both treat null as a regular value for
 * exactly those fields.
 */
package ui.premise;

import org.threeten.bp.OffsetDateTime;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.domain.model.ServiceType;

import adapter.ListItem;

/**
 * All fields are public final and never reassigned, so an instance cannot change once built.
 */
public final /* data */ class PremisePresentationModel implements ListItem {
    public final String address;
    public final boolean canChangeDictate;
    public final boolean canDictate;
    public final boolean cannotDictateByContract;
    public final OffsetDateTime dictationDateEnd;
    public final OffsetDateTime dictationDateStart;
    public final String errorMessage;
    public final boolean isAnnual;
    public final boolean isBusiness;
    public final boolean isInDictationInterval;
    public final int listItemPositionType;
    public final boolean needsChevron;
    public final String premiseId;
    public final ServiceType type;

    public PremisePresentationModel(String premiseId, String address, ServiceType type, OffsetDateTime dictationDateStart, OffsetDateTime dictationDateEnd, boolean cannotDictateByContract, boolean isInDictationInterval, boolean canDictate, boolean canChangeDictate, boolean needsChevron, boolean isAnnual, int listItemPositionType, boolean isBusiness, String errorMessage) {
        // Each check throws for a null argument and names the parameter; only these three are
        // checked, and the remaining arguments are stored as given.
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(type, "type");
        this.premiseId = premiseId;
        this.address = address;
        this.type = type;
        this.dictationDateStart = dictationDateStart;
        this.dictationDateEnd = dictationDateEnd;
        this.cannotDictateByContract = cannotDictateByContract;
        this.isInDictationInterval = isInDictationInterval;
        this.canDictate = canDictate;
        this.canChangeDictate = canChangeDictate;
        this.needsChevron = needsChevron;
        this.isAnnual = isAnnual;
        this.listItemPositionType = listItemPositionType;
        this.isBusiness = isBusiness;
        this.errorMessage = errorMessage;
    }

    /**
     * Compares fields one by one in constructor order and stops at the first difference. Strings
     * and dates go through Intrinsics.areEqual, which counts two nulls as equal, while type is
     * compared by reference.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof PremisePresentationModel)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.premiseId, ((PremisePresentationModel)other).premiseId)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.address, ((PremisePresentationModel)other).address)) {
            return false;
        }
        if(this.type != ((PremisePresentationModel)other).type) {
            return false;
        }
        if(!Intrinsics.areEqual(this.dictationDateStart, ((PremisePresentationModel)other).dictationDateStart)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.dictationDateEnd, ((PremisePresentationModel)other).dictationDateEnd)) {
            return false;
        }
        if(this.cannotDictateByContract != ((PremisePresentationModel)other).cannotDictateByContract) {
            return false;
        }
        if(this.isInDictationInterval != ((PremisePresentationModel)other).isInDictationInterval) {
            return false;
        }
        if(this.canDictate != ((PremisePresentationModel)other).canDictate) {
            return false;
        }
        if(this.canChangeDictate != ((PremisePresentationModel)other).canChangeDictate) {
            return false;
        }
        if(this.needsChevron != ((PremisePresentationModel)other).needsChevron) {
            return false;
        }
        if(this.isAnnual != ((PremisePresentationModel)other).isAnnual) {
            return false;
        }
        if(this.listItemPositionType != ((PremisePresentationModel)other).listItemPositionType) {
            return false;
        }
        if(this.isBusiness != ((PremisePresentationModel)other).isBusiness) {
            return false;
        }
        return Intrinsics.areEqual(this.errorMessage, ((PremisePresentationModel)other).errorMessage);
    }

    /**
     * Folds the fields in equals order as result = (result + fieldHash) * 31, where 0x1F is 31.
     * Null dates and errorMessage count as 0, booleans as 1 or 0, and the int is added as it is;
     * overflow wraps silently.
     */
    @Override
    public final int hashCode() {
        // For example, field hashes 2, 3 and 4 give ((2*31+3)*31+4)*31 = 62589 before the start
        // date is added.
        int result = (((this.premiseId.hashCode() * 0x1F + this.address.hashCode()) * 0x1F) + this.type.hashCode()) * 0x1F;
        OffsetDateTime start = this.dictationDateStart;
        // A null date adds 0, which matches equals, where two null dates compare equal.
        result = (result + (start == null ? 0 : start.hashCode())) * 0x1F;
        OffsetDateTime end = this.dictationDateEnd;
        result = (result + (end == null ? 0 : end.hashCode())) * 0x1F;
        result = (result + (this.cannotDictateByContract ? 1 : 0)) * 0x1F;
        result = (result + (this.isInDictationInterval ? 1 : 0)) * 0x1F;
        result = (result + (this.canDictate ? 1 : 0)) * 0x1F;
        result = (result + (this.canChangeDictate ? 1 : 0)) * 0x1F;
        result = (result + (this.needsChevron ? 1 : 0)) * 0x1F;
        result = (result + (this.isAnnual ? 1 : 0)) * 0x1F;
        result = (this.listItemPositionType + result) * 0x1F;
        result = (result + (this.isBusiness ? 1 : 0)) * 0x1F;
        // No final multiply: errorMessage's hash, or 0 when it is null, is added last.
        return result + (this.errorMessage == null ? 0 : this.errorMessage.hashCode());
    }

    /**
     * Lists every field as name=value in constructor order; a null field prints as null.
     */
    @Override
    public final String toString() {
        return "PremisePresentationModel(premiseId=" + this.premiseId + ", address=" + this.address + ", type=" + this.type + ", dictationDateStart=" + this.dictationDateStart + ", dictationDateEnd=" + this.dictationDateEnd + ", cannotDictateByContract=" + this.cannotDictateByContract + ", isInDictationInterval=" + this.isInDictationInterval + ", canDictate=" + this.canDictate + ", canChangeDictate=" + this.canChangeDictate + ", needsChevron=" + this.needsChevron + ", isAnnual=" + this.isAnnual + ", listItemPositionType=" + this.listItemPositionType + ", isBusiness=" + this.isBusiness + ", errorMessage=" + this.errorMessage + ")";
    }
}
