/*
 * Serializable list item describing one partner entry: its display names, service type, business
 * flags, identifiers and several display flags. Instances are immutable. The constructor applies
 * defaults chosen by a bit mask, and equals, hashCode and toString cover every stored field.
 * toString also prints a hasNotification entry that is fixed at false and has no field.
 */
package partner.model;

import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.domain.model.ServiceType;

import java.io.Serializable;

public final class PartnerViewPresentationModel implements Serializable, ListItem {

    public final String name;
    public final String partnerName;
    public final ServiceType type;
    public final boolean isBusiness;
    public final boolean isPersonalBusiness;
    public final boolean needsChevron;
    public final String partnerId;
    public final boolean needsRadioButton;
    public final boolean isSelected;
    public final boolean showBottomDivider;
    public final String authId;
    public final boolean inactive;

    // Bits 0x100 and 0x200 of defaultsMask reset needsRadioButton and isSelected to false
    public PartnerViewPresentationModel(String name, String partnerName, ServiceType type, boolean isBusiness, boolean isPersonalBusiness, boolean needsChevron, String partnerId, boolean needsRadioButton, boolean isSelected, String authId, boolean inactive, int defaultsMask) {
        // A mask of 768 sets both bits, so both flags end up false whatever was passed; other mask
        // bits have no effect here.
        if ((defaultsMask & 256) != 0) {
            needsRadioButton = false;
        }
        if ((defaultsMask & 512) != 0) {
            isSelected = false;
        }
        // name, partnerName, type and authId must be non-null; partnerId may be null, which equals
        // and hashCode allow for.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(partnerName, "partnerName");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(authId, "authId");
        this.name = name;
        this.partnerName = partnerName;
        this.type = type;
        this.isBusiness = isBusiness;
        this.isPersonalBusiness = isPersonalBusiness;
        this.needsChevron = needsChevron;
        this.partnerId = partnerId;
        this.needsRadioButton = needsRadioButton;
        this.isSelected = isSelected;
        // showBottomDivider is not a constructor parameter and is true for every instance, so it
        // never tells two instances apart in equals.
        this.showBottomDivider = true;
        this.authId = authId;
        this.inactive = inactive;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartnerViewPresentationModel)) {
            return false;
        }
        PartnerViewPresentationModel partnerViewPresentationModel = (PartnerViewPresentationModel) obj;
        if (!Intrinsics.areEqual(this.name, partnerViewPresentationModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.partnerName, partnerViewPresentationModel.partnerName)) {
            return false;
        }
        // type is compared by reference rather than with equals.
        if (this.type != partnerViewPresentationModel.type) {
            return false;
        }
        if (this.isBusiness != partnerViewPresentationModel.isBusiness) {
            return false;
        }
        if (this.isPersonalBusiness != partnerViewPresentationModel.isPersonalBusiness) {
            return false;
        }
        if (this.needsChevron != partnerViewPresentationModel.needsChevron) {
            return false;
        }
        if (!Intrinsics.areEqual(this.partnerId, partnerViewPresentationModel.partnerId)) {
            return false;
        }
        if (this.needsRadioButton != partnerViewPresentationModel.needsRadioButton) {
            return false;
        }
        if (this.isSelected != partnerViewPresentationModel.isSelected) {
            return false;
        }
        if (this.showBottomDivider != partnerViewPresentationModel.showBottomDivider) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authId, partnerViewPresentationModel.authId)) {
            return false;
        }
        // All twelve stored fields must match for two instances to be equal.
        return this.inactive == partnerViewPresentationModel.inactive;
    }

    public final int hashCode() {
        // Each step adds one field and multiplies by 31; booleans count as 1 or 0, and a null
        // partnerId counts as 0.
        int result = ((this.name.hashCode() * 31) + this.partnerName.hashCode()) * 31;
        result = (result + this.type.hashCode()) * 31;
        result = (result + (this.isBusiness ? 1 : 0)) * 31;
        result = (result + (this.isPersonalBusiness ? 1 : 0)) * 31;
        // The constant hasNotification flag adds nothing, leaving one more factor of 31
        result = (result + (this.needsChevron ? 1 : 0)) * 961;
        String partnerId = this.partnerId;
        result = (result + (partnerId == null ? 0 : partnerId.hashCode())) * 31;
        result = (result + (this.needsRadioButton ? 1 : 0)) * 31;
        result = (result + (this.isSelected ? 1 : 0)) * 31;
        result = (((result + (this.showBottomDivider ? 1 : 0)) * 31) + this.authId.hashCode()) * 31;
        // Take every string and the type hashing to 0 and every flag false except
        // showBottomDivider. The running value stays 0 until that flag adds 1, then two factors of
        // 31 and the false inactive flag give 961.
        return result + (this.inactive ? 1 : 0);
    }

    /**
     * Fields appear in declaration order, with the fixed hasNotification entry placed between
     * needsChevron and partnerId.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("PartnerViewPresentationModel(name=");
        sb.append(this.name);
        sb.append(", partnerName=");
        sb.append(this.partnerName);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", isBusiness=");
        sb.append(this.isBusiness);
        sb.append(", isPersonalBusiness=");
        sb.append(this.isPersonalBusiness);
        sb.append(", needsChevron=");
        sb.append(this.needsChevron);
        sb.append(", hasNotification=");
        sb.append(false);
        sb.append(", partnerId=");
        sb.append(this.partnerId);
        sb.append(", needsRadioButton=");
        sb.append(this.needsRadioButton);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", showBottomDivider=");
        sb.append(this.showBottomDivider);
        sb.append(", authId=");
        sb.append(this.authId);
        sb.append(", inactive=");
        sb.append(this.inactive);
        sb.append(')');
        return sb.toString();
    }
}
