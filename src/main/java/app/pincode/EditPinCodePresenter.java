package app.pincode;

import app.backend.api.ProfileRepository;

import g8.Intrinsics;

/**
 * Only holds the profile repository under the name partnerInteractor. It has no other members.
 */
public final class EditPinCodePresenter {
    public final ProfileRepository partnerInteractor;

    public EditPinCodePresenter(ProfileRepository profileRepository) {
        Intrinsics.f(profileRepository, "partnerInteractor");
        this.partnerInteractor = profileRepository;
    }
}
