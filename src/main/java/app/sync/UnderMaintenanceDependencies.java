/*
 * Bundles a UserRepository and a VersionRepository as final fields and rejects null for either at
 * construction. UnderMaintenanceViewModel receives an instance and keeps it as its presenter.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;
import app.backend.api.UserRepository;
import app.backend.api.VersionRepository;

public final class UnderMaintenanceDependencies {

    public final UserRepository authInteractor;

    public final VersionRepository versionInteractor;

    public UnderMaintenanceDependencies(UserRepository authInteractor, VersionRepository versionInteractor) {
        Intrinsics.checkNotNullParameter(authInteractor, "authInteractor");
        Intrinsics.checkNotNullParameter(versionInteractor, "versionInteractor");
        this.authInteractor = authInteractor;
        this.versionInteractor = versionInteractor;
    }
}
