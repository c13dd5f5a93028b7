/*
 * Immutable list item holding two int values and one optional Integer, with value-based equals,
 * hashCode and toString over all three fields.
 */
package app.contacts.presentation;

import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class MailingFaxPresentationModel implements ListItem {
    public final int mailAddress;
    public final int faxNumber;
    /**
     * This is the only nullable field. Through areEqual, equals treats two nulls as equal, and
     * hashCode counts null as 0.
     */
    public final Integer procurementGroupAddress;

    public MailingFaxPresentationModel(int mailAddress, int faxNumber, Integer procurementGroupAddress) {
        this.mailAddress = mailAddress;
        this.faxNumber = faxNumber;
        this.procurementGroupAddress = procurementGroupAddress;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof MailingFaxPresentationModel)) {
            return false;
        }
        MailingFaxPresentationModel other = (MailingFaxPresentationModel)obj;
        if(this.mailAddress != other.mailAddress) {
            return false;
        }
        if(this.faxNumber != other.faxNumber) {
            return false;
        }
        return Intrinsics.areEqual(this.procurementGroupAddress, other.procurementGroupAddress);
    }

    @Override
    public final int hashCode() {
        // Same scheme as the other models: ((mailAddress*31)+faxNumber)*31, plus the Integer's
        // hash. For example, mailAddress 1, faxNumber 2 and a null third field give (31+2)*31+0 =
        // 1023; a third field of 7 gives 1030.
        int v = (Integer.hashCode(this.mailAddress) * 0x1F + Integer.hashCode(this.faxNumber)) * 0x1F;
        Integer address = this.procurementGroupAddress;
        return v + (address == null ? 0 : address.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("MailingFaxPresentationModel(mailAddress=");
        stringBuilder.append(this.mailAddress);
        stringBuilder.append(", faxNumber=");
        stringBuilder.append(this.faxNumber);
        stringBuilder.append(", procurementGroupAddress=");
        stringBuilder.append(this.procurementGroupAddress);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
