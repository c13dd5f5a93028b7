/*
 * Holds the ProfileRepository for the pin-code screen; the constructor rejects a null repository
 * through Kotlin's parameter check before storing it.
 */
package app.pincode;

import app.backend.api.ProfileRepository;

import kotlin.jvm.internal.Intrinsics;

public final class EditPinCodePresenter {
    public final ProfileRepository partnerInteractor;

    public EditPinCodePresenter(ProfileRepository profileRepository) {
        Intrinsics.checkNotNullParameter(profileRepository, "partnerInteractor");
        this.partnerInteractor = profileRepository;
    }
}
