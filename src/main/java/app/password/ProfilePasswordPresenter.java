package app.password;

import app.backend.api.UserRepository;

import g8.Intrinsics;

/**
 * Keeps the user repository, stored under the field name authInteractor.
 */
public final class ProfilePasswordPresenter {
    public final UserRepository authInteractor;

    public ProfilePasswordPresenter(UserRepository userRepository) {
        Intrinsics.f(userRepository, "authInteractor");
        this.authInteractor = userRepository;
    }
}
