/*
 * Holds the UserRepository it is given and rejects null at construction.
 */
package app.password;

import app.backend.api.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ProfilePasswordPresenter {
    public final UserRepository authInteractor;

    public ProfilePasswordPresenter(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "authInteractor");
        this.authInteractor = userRepository;
    }
}
