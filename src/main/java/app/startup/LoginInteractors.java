/*
 * Bundles six backend repositories into one immutable object that login code reads through public
 * final fields. LoginResultMapper, for instance, reaches partnerInteractor to check secure storage
 * and the in-memory partner. The constructor rejects any null argument before storing it, so every
 * field is non-null once the object is built.
 */
package app.startup;

import app.backend.api.ConfigRepository;
import app.backend.api.DictationRepository;
import app.backend.api.PrivacyPolicyRepository;
import app.backend.api.ProfileRepository;
import app.backend.api.UserRepository;
import app.backend.api.VersionRepository;

import kotlin.jvm.internal.Intrinsics;

public final class LoginInteractors {
    public final UserRepository authInteractor;
    public final ConfigRepository configInteractor;
    public final DictationRepository dictationInteractor;
    public final PrivacyPolicyRepository privacyPolicyInteractor;
    public final ProfileRepository partnerInteractor;
    public final VersionRepository versionInteractor;

    /**
     * Parameter order differs from field declaration order, and parameter names differ from field
     * names: userRepository lands in authInteractor and profileRepository in partnerInteractor.
     */
    public LoginInteractors(UserRepository userRepository, ProfileRepository profileRepository, PrivacyPolicyRepository privacyPolicyRepository, VersionRepository versionRepository, DictationRepository dictationRepository, ConfigRepository configRepository) {
        // Each check names the target field, not the parameter, in its failure message.
        Intrinsics.checkNotNullParameter(userRepository, "authInteractor");
        Intrinsics.checkNotNullParameter(profileRepository, "partnerInteractor");
        Intrinsics.checkNotNullParameter(privacyPolicyRepository, "privacyPolicyInteractor");
        Intrinsics.checkNotNullParameter(versionRepository, "versionInteractor");
        Intrinsics.checkNotNullParameter(dictationRepository, "dictationInteractor");
        Intrinsics.checkNotNullParameter(configRepository, "configInteractor");
        this.authInteractor = userRepository;
        this.partnerInteractor = profileRepository;
        this.privacyPolicyInteractor = privacyPolicyRepository;
        this.versionInteractor = versionRepository;
        this.dictationInteractor = dictationRepository;
        this.configInteractor = configRepository;
    }
}
