/*
 * Immutable value holding the non-business contacts sections: phone contacts, one error report
 * section, email contacts, mailing/fax data and the nearest customer service state. equals checks
 * the five fields in declaration order through null-tolerant Intrinsics.areEqual and stops at the
 * first mismatch. hashCode dereferences every field plus the email model's emailList, so it needs
 * all of them non-null. toString prints the fields in the same order.
 */
package app.contacts;

import app.contacts.presentation.EmailContactsModel;
import app.contacts.presentation.ErrorReportSectionPresentationModel;
import app.contacts.presentation.MailingFaxPresentationModel;
import app.contacts.presentation.PhoneContactsPresentationModel;
import app.customerservice.CustomerServiceState;

import kotlin.jvm.internal.Intrinsics;


public final class ContactsPresentationModel {
    public final PhoneContactsPresentationModel phoneContactsPresentationModel;
    public final ErrorReportSectionPresentationModel errorReportSectionPresentationModel;
    public final EmailContactsModel emailContactsModel;
    public final MailingFaxPresentationModel mailingFaxPresentationModel;
    /**
     * Typed as CustomerServiceState rather than as a presentation model, so its equality and hash
     * come from that state type.
     */
    public final CustomerServiceState nearestCustomerServicePresentationModel;

    /**
     * No argument is checked, so null fields are accepted here and only fail later in hashCode.
     */
    public ContactsPresentationModel(PhoneContactsPresentationModel phoneContactsPresentationModel, ErrorReportSectionPresentationModel errorReportSectionPresentationModel, EmailContactsModel emailContactsModel, MailingFaxPresentationModel mailingFaxPresentationModel, CustomerServiceState nearestCustomerServicePresentationModel) {
        this.phoneContactsPresentationModel = phoneContactsPresentationModel;
        this.errorReportSectionPresentationModel = errorReportSectionPresentationModel;
        this.emailContactsModel = emailContactsModel;
        this.mailingFaxPresentationModel = mailingFaxPresentationModel;
        this.nearestCustomerServicePresentationModel = nearestCustomerServicePresentationModel;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactsPresentationModel)) {
            return false;
        }
        ContactsPresentationModel model = (ContactsPresentationModel) obj;

        if (!Intrinsics.areEqual(this.phoneContactsPresentationModel, model.phoneContactsPresentationModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorReportSectionPresentationModel, model.errorReportSectionPresentationModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailContactsModel, model.emailContactsModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mailingFaxPresentationModel, model.mailingFaxPresentationModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nearestCustomerServicePresentationModel, model.nearestCustomerServicePresentationModel)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int phoneHash = this.phoneContactsPresentationModel.hashCode() * 31;
        // Each step multiplies the running value by 31 and adds the next field's hash, and the
        // email step uses emailList. Example with phone 1, error 2 and emailList 3: ((1*31 + 2)*31
        // + 3)*31 = 31806 before mailing is added.
        int hash = ((this.errorReportSectionPresentationModel.hashCode() + phoneHash) * 31 + this.emailContactsModel.emailList.hashCode()) * 31;
        int mailingHash = (this.mailingFaxPresentationModel.hashCode() + hash) * 31;
        // Ends without a trailing multiply: the customer service hash is added to (mailing +
        // previous)*31.
        return this.nearestCustomerServicePresentationModel.hashCode() + mailingHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ContactsPresentationModel(phoneContactsPresentationModel=");
        sb.append(this.phoneContactsPresentationModel);
        sb.append(", errorReportSectionPresentationModel=");
        sb.append(this.errorReportSectionPresentationModel);
        sb.append(", emailContactsPresentationModel=");
        sb.append(this.emailContactsModel);
        sb.append(", mailingFaxPresentationModel=");
        sb.append(this.mailingFaxPresentationModel);
        sb.append(", nearestCustomerServicePresentationModel=");
        sb.append(this.nearestCustomerServicePresentationModel);
        sb.append(')');
        return sb.toString();
    }
}
