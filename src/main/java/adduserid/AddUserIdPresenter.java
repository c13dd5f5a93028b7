package adduserid;

import app.backend.api.ProfileRepository;

import runtime.Checks;

/**
 * Holds the given repository. The constructor checks it for null first.
 */
public final class AddUserIdPresenter {
    public final ProfileRepository partnerInteractor;

    public AddUserIdPresenter(ProfileRepository profileRepository) {
        Checks.checkParameterNotNull(profileRepository, "partnerInteractor");
        this.partnerInteractor = profileRepository;
    }
}
