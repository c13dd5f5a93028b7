package app.sync;

import g8.j_2;

/**
 * The initial state, UnderMaintenanceViewState.INSTANCE, goes to the base class before the
 * dependencies are stored.
 */
public final class UnderMaintenanceViewModel extends co.zsmb.rainbowcake.base.d_2 {

    public final UnderMaintenanceDependencies presenter;

    public UnderMaintenanceViewModel(UnderMaintenanceDependencies underMaintenanceDependencies) {
        super(UnderMaintenanceViewState.INSTANCE);
        j_2.f(underMaintenanceDependencies, "underMaintenancePresenter");
        this.presenter = underMaintenanceDependencies;
    }
}
