/*
 * View model for the customer service finder screen; it starts in InitialState and moves through
 * the other view states. search starts the lookup coroutine through execute, and handleEvent turns
 * each backend result into the state the screen shows.
 */
package app.location;

import app.backend.api.ApiErrorResult;
import app.backend.api.Cancelled;
import app.backend.api.EmptyResult;
import app.backend.api.ErrorResult;
import app.backend.api.HttpError;
import app.backend.api.NetworkErrorResult;
import app.backend.api.NoBillsResult;
import app.backend.api.ApiResult;

import co.zsmb.rainbowcake.base.RainbowCakeViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerServiceFinderViewModel extends RainbowCakeViewModel<CustomerServiceFinderViewState> {
    public final CustomerServiceFinderPresenter presenter;

    public CustomerServiceFinderViewModel(CustomerServiceFinderPresenter customerServiceFinderPresenter) {
        super(InitialState.INSTANCE);
        Intrinsics.checkNotNullParameter(customerServiceFinderPresenter, "customerServiceFinderPresenter");
        this.presenter = customerServiceFinderPresenter;
    }

    public final void search(String searchString, boolean filterEnabled) {
        Intrinsics.checkNotNullParameter(searchString, "searchString");
        // The lambda captures the search text and filter flag, so the coroutine uses the values
        // from this call.
        execute(true, (scope, continuation) -> LookupCoroutineKt.lookupCoroutine(this, searchString, filterEnabled, continuation));
    }

    // Maps a result to the matching view state.
    public static final void handleEvent(CustomerServiceFinderViewModel viewModel, ApiResult result) {
        // Checks run in order and the first matching type wins; a result of any other type leaves
        // the current state unchanged.
        if (result instanceof Cancelled) {
            viewModel.setViewState(LoadingState.INSTANCE);
        } else if (result instanceof EmptyResult) {
            viewModel.setViewState(LoadingState.INSTANCE);
        } else if (result instanceof NoBillsResult) {
            viewModel.setViewState(NoPermissionState.INSTANCE);
        } else if (result instanceof ApiErrorResult) {
            viewModel.setViewState(new ApiError(((ApiErrorResult) result).message));
        } else if (result instanceof NetworkErrorResult) {
            viewModel.setViewState(GpsDisabledState.INSTANCE);
        } else if (result instanceof HttpError ? true : result instanceof ErrorResult) {
            viewModel.setViewState(FailedState.INSTANCE);
        }
    }
}
