/*
 * View model that starts in BillingIdle and turns each repository result into a billing view
 * state. handleResult checks result types in a fixed order and posts the first match; a result
 * that matches none leaves the current state unchanged.
 */
package app.billing.presentation;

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

import kotlinx.coroutines.Job;

public final class BillingViewModel extends RainbowCakeViewModel<BillingState> {
    public Job loadJob;
    public final BillingPresenter billingPresenter;

    public BillingViewModel(BillingPresenter billingPresenter) {
        super(BillingIdle.INSTANCE);
        Intrinsics.checkNotNullParameter(billingPresenter, "billingPresenter");
        this.billingPresenter = billingPresenter;
    }

    /**
     * Publishes a state directly, skipping the result mapping.
     */
    public final void postViewState(BillingState state) {
        setViewState(state);
    }

    public final void handleResult(Object result) {
        // The argument is cast to ApiResult, so any other type throws ClassCastException.
        handleResult(this, (ApiResult) result);
    }

    public static void handleResult(BillingViewModel viewModel, ApiResult result) {
        // Calling getClass on a null view model throws NullPointerException, so this acts as a
        // null check.
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(result, "result");
        // The first matching type wins, so a result that belonged to more than one of these types
        // would take the earliest branch.
        if (result instanceof Cancelled) {
            viewModel.setViewState(BillingHidden.INSTANCE);
        } else if (result instanceof EmptyResult) {
            viewModel.setViewState(BillingHidden.INSTANCE);
        } else if (result instanceof NoBillsResult) {
            viewModel.setViewState(BillingEmpty.INSTANCE);
        } else if (result instanceof ApiErrorResult) {
            // The error state keeps the API message but has no partner model, which ApiError
            // allows.
            viewModel.setViewState(new ApiError(((ApiErrorResult) result).message, null));
        } else if (result instanceof NetworkErrorResult) {
            // A network error result is mapped to BillingPaid, not to a failure state.
            viewModel.setViewState(BillingPaid.INSTANCE);
        } else if ((result instanceof HttpError) || (result instanceof ErrorResult)) {
            viewModel.setViewState(BillingFailure.INSTANCE);
        }
    }
}
