/*
 * Holds the contacts repository that coroutines such as the city lookup read to reach the
 * geocoder; the repository must not be null.
 */
package app.location;

import app.backend.api.ContactsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerServiceFinderPresenter {
    public final ContactsRepository contactsInteractor;

    public CustomerServiceFinderPresenter(ContactsRepository contactsInteractor) {
        Intrinsics.checkNotNullParameter(contactsInteractor, "contactsInteractor");
        this.contactsInteractor = contactsInteractor;
    }
}
