package app.contacts;

import app.backend.api.ContactsRepository;
import app.model.NumberFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberFormatter {
    public final ContactsRepository contactsInteractor;

    public PhoneNumberFormatter(ContactsRepository contactsInteractor) {
        Intrinsics.checkNotNullParameter(contactsInteractor, "contactsInteractor");
        this.contactsInteractor = contactsInteractor;
    }

    /**
     * Strips a leading "06" trunk prefix, formats the result, and prefixes "+36 ".
     */
    public static final String formatPhone(PhoneNumberFormatter phoneNumberFormatter, String phoneNumber) {
        // Throws NullPointerException when the formatter argument is null.
        phoneNumberFormatter.getClass();
        String nationalNumber = phoneNumber.startsWith("06") ? phoneNumber.substring(2) : phoneNumber;
        return "+36 " + NumberFormatter.formatPhoneNumber(nationalNumber);
    }

    /** formatPhone for this formatter, as the contacts mapper calls it. */
    public final String formatPhoneNumber(String phoneNumber) {
        return formatPhone(this, phoneNumber);
    }

    /** formatPhone under the name the business contacts mapper calls. */
    public static final String format(PhoneNumberFormatter phoneNumberFormatter, String phoneNumber) {
        return formatPhone(phoneNumberFormatter, phoneNumber);
    }
}
