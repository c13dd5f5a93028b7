/*
 * Keeps the ProfileRepository passed at construction in a public final field, after a Kotlin null
 * check that names it partnerInteractor.
 */
package adduserid;

import app.backend.api.ProfileRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AddUserIdPresenter {
    public final ProfileRepository partnerInteractor;

    public AddUserIdPresenter(ProfileRepository profileRepository) {
        Intrinsics.checkNotNullParameter(profileRepository, "partnerInteractor");
        this.partnerInteractor = profileRepository;
    }
}
