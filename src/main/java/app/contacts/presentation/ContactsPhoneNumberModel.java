/*
 * Value for one phone contact line: a title, given as any PresentationModel such as
 * TitleResIdModel or TitleStringModel, and the number text. Equality compares both fields.
 * PhoneContactClickListener forwards the number when the line is tapped.
 */
package app.contacts.presentation;

import kotlin.jvm.internal.Intrinsics;
import models.PresentationModel;

public final class ContactsPhoneNumberModel
{
    public final PresentationModel phoneNumberTitle;
    public final String phoneNumberValue;

    public ContactsPhoneNumberModel(final PresentationModel phoneNumberTitle, final String phoneNumberValue)
    {
        // Only the number is null-checked at construction; the title is stored as given.
        Intrinsics.checkNotNullParameter(phoneNumberValue, "phoneNumberValue");
        this.phoneNumberTitle = phoneNumberTitle;
        this.phoneNumberValue = phoneNumberValue;
    }


    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContactsPhoneNumberModel)) {
            return false;
        }
        final ContactsPhoneNumberModel phoneContactsItemPresentationModel = (ContactsPhoneNumberModel) o;
        return Intrinsics.areEqual(this.phoneNumberTitle, phoneContactsItemPresentationModel.phoneNumberTitle) && Intrinsics.areEqual(this.phoneNumberValue, phoneContactsItemPresentationModel.phoneNumberValue);
    }

    @Override
    public final int hashCode()
    {
        // Combines the two hashes as value + 31 * title; a title hash of 2 and a value hash of 5
        // give 5 + 62 = 67.
        return this.phoneNumberValue.hashCode() + this.phoneNumberTitle.hashCode() * 31;
    }

    @Override
    public final String toString()
    {
        final StringBuilder sb = new StringBuilder();

        sb.append("ContactsPhoneNumberPresentationModel(phoneNumberTitle=");
        sb.append(this.phoneNumberTitle);
        sb.append(", phoneNumberValue=");
        sb.append(this.phoneNumberValue);
        sb.append(')');

        return sb.toString();
    }

}
