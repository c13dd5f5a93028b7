package app.location;

import app.backend.api.ApiErrorResult;
import app.backend.api.Cancelled;
import app.backend.api.EmptyResult;
import backend.ErrorResult;
import app.backend.api.HttpError;
import app.backend.api.NetworkErrorResult;
import app.backend.api.NoBillsResult;
import app.backend.api.PartnerSelectionError;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerServiceFinderViewModel extends co.zsmb.rainbowcake.base.d_2 {
    public final CustomerServiceFinderPresenter presenter;

    public CustomerServiceFinderViewModel(CustomerServiceFinderPresenter customerServiceFinderPresenter) {
        super(InitialState.INSTANCE);
        Intrinsics.checkNotNullParameter(customerServiceFinderPresenter, "customerServiceFinderPresenter");
        this.presenter = customerServiceFinderPresenter;
    }

    public final void search(String searchString, boolean filterEnabled) {
        Intrinsics.checkNotNullParameter(searchString, "searchString");
        h(true, new LookupCoroutine(this, searchString, filterEnabled, null));
    }

    // Maps a result to the matching view state.
    public static final void handleEvent(CustomerServiceFinderViewModel viewModel, PartnerSelectionError result) {
        if (result instanceof Cancelled) {
            viewModel.f(LoadingState.INSTANCE);
        } else if (result instanceof EmptyResult) {
            viewModel.f(LoadingState.INSTANCE);
        } else if (result instanceof NoBillsResult) {
            viewModel.f(NoPermissionState.INSTANCE);
        } else if (result instanceof ApiErrorResult) {
            viewModel.f(new ApiError(((ApiErrorResult) result).message));
        } else if (result instanceof NetworkErrorResult) {
            viewModel.f(GpsDisabledState.INSTANCE);
        } else if (result instanceof HttpError ? true : result instanceof ErrorResult) {
            viewModel.f(FailedState.INSTANCE);
        }
    }
}
