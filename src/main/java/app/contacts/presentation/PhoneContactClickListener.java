/*
 * Click handler for a phone contact line that hands the line's number text to a
 * PhoneContactListener. It keeps the ContactsPhoneNumberModel given at construction and reads its
 * phoneNumberValue on each click.
 */
package app.contacts.presentation;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneContactClickListener
implements View.OnClickListener
{
    /**
     * Fixed at construction; every click reports this model's number.
     */
    public final ContactsPhoneNumberModel contactsPhoneNumberPresentationModel;

    /**
     * May be null, in which case a click does nothing beyond the model check.
     */
    public final PhoneContactListener listener;

    // both kinds forward the phone number to the listener
    public final int kind;

    public PhoneContactClickListener(final PhoneContactListener listener, final ContactsPhoneNumberModel contactsPhoneNumberPresentationModel, final int kind)
    {
        this.kind = kind;
        this.listener = listener;
        this.contactsPhoneNumberPresentationModel = contactsPhoneNumberPresentationModel;
    }


    @Override
    public final void onClick(final View view)
    {
        switch (this.kind) {
            case 0: {

                final ContactsPhoneNumberModel contactsPhoneNumberPresentationModel
                        = this.contactsPhoneNumberPresentationModel;
                // Throws if the captured model is null, before the listener is consulted.
                Intrinsics.checkNotNullParameter(contactsPhoneNumberPresentationModel, "$contactsPhoneNumberPresentationModel");

                final PhoneContactListener listener = this.listener;
                if (listener != null)
                {
                    listener.onPhoneContactClick(contactsPhoneNumberPresentationModel.phoneNumberValue);
                }

                return;
            }
            default: {

                final ContactsPhoneNumberModel contactsPhoneNumberPresentationModel
                        = this.contactsPhoneNumberPresentationModel;
                Intrinsics.checkNotNullParameter(contactsPhoneNumberPresentationModel, "$contactsPhoneNumberPresentationModel");

                final PhoneContactListener listener = this.listener;

                if (listener != null) {
                    listener.onPhoneContactClick(contactsPhoneNumberPresentationModel.phoneNumberValue);
                }

                return;
            }
        }
    }

}
