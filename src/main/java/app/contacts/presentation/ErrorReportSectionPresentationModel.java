/*
 * Immutable list item for the error-report section. It holds two string resource ids for the title
 * and subtitle and the phone number entries shown under them, with value-based equals, hashCode
 * and toString over all three fields.
 */
package app.contacts.presentation;

import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ErrorReportSectionPresentationModel implements ListItem {
    public final int sectionTitle;
    public final int sectionSubTitle;
    /**
     * PhoneContactsBinder casts each entry to ContactsPhoneNumberModel when binding. The
     * constructor stores the list exactly as passed, without copying it.
     */
    public final List phoneNumbers;

    public ErrorReportSectionPresentationModel(int sectionTitle, int sectionSubTitle, List phoneNumbers) {
        this.sectionTitle = sectionTitle;
        this.sectionSubTitle = sectionSubTitle;
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof ErrorReportSectionPresentationModel)) {
            return false;
        }
        ErrorReportSectionPresentationModel other = (ErrorReportSectionPresentationModel)obj;
        if(this.sectionTitle != other.sectionTitle) {
            return false;
        }
        if(this.sectionSubTitle != other.sectionSubTitle) {
            return false;
        }
        return Intrinsics.areEqual(this.phoneNumbers, other.phoneNumbers);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((title*31)+subtitle)*31 plus the list's hash. For example, title
        // 1, subtitle 2 and an empty list (hash 1) give (31+2)*31+1 = 1024. The list must not be
        // null here, although equals accepts null through areEqual.
        return this.phoneNumbers.hashCode() + ((Integer.hashCode(this.sectionTitle) * 0x1F + Integer.hashCode(this.sectionSubTitle)) * 0x1F);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ErrorReportSectionPresentationModel(sectionTitle=");
        stringBuilder.append(this.sectionTitle);
        stringBuilder.append(", sectionSubTitle=");
        stringBuilder.append(this.sectionSubTitle);
        stringBuilder.append(", phoneNumbers=");
        return stringBuilder.append(this.phoneNumbers).append(')').toString();
    }
}
