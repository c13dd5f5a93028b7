/*
 * A RainbowCake view model that starts in the shared UnderMaintenanceViewState.INSTANCE state and
 * keeps its dependencies as presenter. The null check runs after super and reports the name
 * underMaintenancePresenter.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;

public final class UnderMaintenanceViewModel extends co.zsmb.rainbowcake.base.RainbowCakeViewModel<UnderMaintenanceViewState> {

    public final UnderMaintenanceDependencies presenter;

    public UnderMaintenanceViewModel(UnderMaintenanceDependencies underMaintenanceDependencies) {
        super(UnderMaintenanceViewState.INSTANCE);
        Intrinsics.checkNotNullParameter(underMaintenanceDependencies, "underMaintenancePresenter");
        this.presenter = underMaintenanceDependencies;
    }
}
