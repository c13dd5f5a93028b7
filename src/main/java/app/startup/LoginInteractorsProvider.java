/*
 * Supplies a new LoginInteractors on every get() call by pulling one object from each of six
 * injected providers. The providers are raw, so each result is cast to its repository type at call
 * time.
 */
package app.startup;

import app.backend.api.ConfigRepository;
import app.backend.api.DictationRepository;
import app.backend.api.PrivacyPolicyRepository;
import app.backend.api.ProfileRepository;
import app.backend.api.UserRepository;
import app.backend.api.VersionRepository;

import javax.inject.Provider;

public final class LoginInteractorsProvider implements Provider {
    public final Provider authProvider;
    public final Provider configProvider;
    public final Provider dictationProvider;
    public final Provider partnerProvider;
    public final Provider privacyPolicyProvider;
    public final Provider versionProvider;

    public LoginInteractorsProvider(Provider authProvider, Provider partnerProvider, Provider privacyPolicyProvider, Provider versionProvider, Provider dictationProvider, Provider configProvider) {
        this.authProvider = authProvider;
        this.partnerProvider = partnerProvider;
        this.privacyPolicyProvider = privacyPolicyProvider;
        this.versionProvider = versionProvider;
        this.dictationProvider = dictationProvider;
        this.configProvider = configProvider;
    }

    /**
     * Arguments follow the LoginInteractors constructor order: auth, partner, privacy policy,
     * version, dictation, config. A provider yielding the wrong type throws ClassCastException
     * here, and one yielding null fails that constructor's null checks.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        return new LoginInteractors((UserRepository) this.authProvider.get(), (ProfileRepository) this.partnerProvider.get(), (PrivacyPolicyRepository) this.privacyPolicyProvider.get(), (VersionRepository) this.versionProvider.get(), (DictationRepository) this.dictationProvider.get(), (ConfigRepository) this.configProvider.get());
    }
}
