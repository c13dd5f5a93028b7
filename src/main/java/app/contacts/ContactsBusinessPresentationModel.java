/*
 * Immutable value holding the business contacts sections: phone contacts, a list of error report
 * sections, email contacts and mailing/fax data. equals compares the four fields in declaration
 * order with null-tolerant Intrinsics.areEqual. hashCode and toString read the fields directly, so
 * hashing needs every field, and the email model's emailList, to be non-null.
 */
package app.contacts;

import app.contacts.presentation.EmailContactsModel;
import app.contacts.presentation.MailingFaxPresentationModel;
import app.contacts.presentation.PhoneContactsPresentationModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class ContactsBusinessPresentationModel {
    public final PhoneContactsPresentationModel phoneContactsPresentationModel;
    /**
     * Raw List compared with List.equals, so both element order and element equality matter.
     */
    public final List errorReportSectionPresentationModels;
    public final EmailContactsModel emailContactsModel;
    public final MailingFaxPresentationModel mailingFaxPresentationModel;

    /**
     * Stores the arguments as given, without null checks.
     */
    public ContactsBusinessPresentationModel(PhoneContactsPresentationModel phoneContactsPresentationModel, List errorReportSectionPresentationModels, EmailContactsModel emailContactsModel, MailingFaxPresentationModel mailingFaxPresentationModel) {
        this.phoneContactsPresentationModel = phoneContactsPresentationModel;
        this.errorReportSectionPresentationModels = errorReportSectionPresentationModels;
        this.emailContactsModel = emailContactsModel;
        this.mailingFaxPresentationModel = mailingFaxPresentationModel;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactsBusinessPresentationModel)) {
            return false;
        }
        ContactsBusinessPresentationModel model = (ContactsBusinessPresentationModel) obj;

        if (!Intrinsics.areEqual(this.phoneContactsPresentationModel, model.phoneContactsPresentationModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorReportSectionPresentationModels, model.errorReportSectionPresentationModels)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailContactsModel, model.emailContactsModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mailingFaxPresentationModel, model.mailingFaxPresentationModel)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31 in field order, and the email part contributes only
        // emailList's hash. With hashes p, e, m and l for phone, errors, emailList and mailing,
        // the result is ((p*31 + e)*31 + m)*31 + l.
        int hash = ((this.phoneContactsPresentationModel.hashCode() * 31 + this.errorReportSectionPresentationModels.hashCode()) * 31 + this.emailContactsModel.emailList.hashCode()) * 31;
        return this.mailingFaxPresentationModel.hashCode() + hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ContactsBusinessPresentationModel(phoneContactsPresentationModel=");
        sb.append(this.phoneContactsPresentationModel);
        sb.append(", errorReportSectionPresentationModels=");
        sb.append(this.errorReportSectionPresentationModels);
        // The label differs from the field name emailContactsModel.
        sb.append(", emailContactsPresentationModel=");
        sb.append(this.emailContactsModel);
        sb.append(", mailingFaxPresentationModel=");
        sb.append(this.mailingFaxPresentationModel);
        sb.append(')');
        return sb.toString();
    }
}
