/*
 * No-argument callback for the customer service finder fragment; its action number, fixed at
 * construction, picks one of two behaviours. Action 0 starts location resolution in the view
 * model, and any other value goes through the location permission check, which either reloads or
 * asks for permission.
 */
package app.location;

import hu.renvolio.android.R;
import android.widget.CheckBox;

import hu.renvolio.android.ui.contacts.customerservicefinder.CustomerServiceFinderFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GpsPermissionAction extends Lambda implements Function0 {
    public final int action;
    public final CustomerServiceFinderFragment fragment;

    public GpsPermissionAction(CustomerServiceFinderFragment fragment, int action) {
        super(0);
        this.action = action;
        this.fragment = fragment;
    }

    // Action 0 reloads with the GPS permission and checkbox state; any other action checks the location permission.
    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                {
                    CustomerServiceFinderFragment fragment = this.fragment;
                    CustomerServiceFinderViewModel viewModel = fragment.getViewModel();
                    // The permission flag and checkbox state are read now, and the lambda captures
                    // these values, so later changes do not reach this run.
                    boolean hasGpsPermission = fragment.hasGpsPermission();
                    boolean checked = ((CheckBox) fragment.getView().findViewById(R.id.gpsPermissionCheckBox)).isChecked();
                    viewModel.execute(true, (scope, continuation) -> ResolveLocationCoroutineKt.resolveLocation(null, hasGpsPermission, viewModel, checked, continuation));
                    return Unit.INSTANCE;
                }
            default:
                LocationPermissions.checkLocationPermission(this.fragment);
                return Unit.INSTANCE;
        }
    }
}
