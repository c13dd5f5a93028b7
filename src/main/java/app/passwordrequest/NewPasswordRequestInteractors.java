/*
 * Holds the user and config repositories the new-password request flow needs. Both are checked for
 * null on construction.
 */
package app.passwordrequest;

import app.backend.api.ConfigRepository;
import app.backend.api.UserRepository;
import kotlin.jvm.internal.Intrinsics;

public final class NewPasswordRequestInteractors {
    public final UserRepository authInteractor;
    public final ConfigRepository configInteractor;

    public NewPasswordRequestInteractors(UserRepository authInteractor, ConfigRepository configInteractor) {
        Intrinsics.checkNotNullParameter(authInteractor, "authInteractor");
        Intrinsics.checkNotNullParameter(configInteractor, "configInteractor");
        this.authInteractor = authInteractor;
        this.configInteractor = configInteractor;
    }
}
