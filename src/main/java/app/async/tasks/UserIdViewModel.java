package app.async.tasks;

import coroutines.CancellableJob;

import app.backend.api.Cancelled;
import app.backend.api.NetworkErrorResult;
import app.backend.api.ErrorResult;
import app.backend.api.PartnerSelectionError;
import app.backend.api.ApiErrorResult;
import app.backend.api.EmptyResult;
import app.backend.api.HttpError;
import app.backend.api.NoBillsResult;
import partner.model.PartnerViewPresentationModel;

import runtime.Intrinsics;

/**
 * Starts in InitialState and moves to one of the states below as a partner view loads.
 */
public final class UserIdViewModel extends co.zsmb.rainbowcake.base.d_2 {
    public CancellableJob job;
    public final UserIdPresenter userIdPresenter;

    public UserIdViewModel(UserIdPresenter userIdPresenter) {
        Intrinsics.checkNotNullParameter(userIdPresenter, "userIdPresenter");
        super(InitialState.INSTANCE);
        this.userIdPresenter = userIdPresenter;
    }

    /**
     * Maps each result kind to a view state. Cancelled and EmptyResult both end in DoneState. A
     * result of any type not listed here leaves the state unchanged.
     */
    public final void onResult(PartnerSelectionError partnerSelectionError, PartnerViewPresentationModel partnerViewPresentationModel) {
        Intrinsics.checkNotNullParameter(partnerSelectionError, "result");
        if (partnerSelectionError instanceof Cancelled) {
            f(DoneState.INSTANCE);
        } else if (partnerSelectionError instanceof EmptyResult) {
            f(DoneState.INSTANCE);
        } else if (partnerSelectionError instanceof NoBillsResult) {
            f(ClosedState.INSTANCE);
        } else if (partnerSelectionError instanceof ApiErrorResult) {
            f(new ApiErrorState(((ApiErrorResult) partnerSelectionError).message, partnerViewPresentationModel));
        } else if (partnerSelectionError instanceof NetworkErrorResult) {
            f(RetryState.INSTANCE);
        } else if ((partnerSelectionError instanceof HttpError) || (partnerSelectionError instanceof ErrorResult)) {
            f(ReloadState.INSTANCE);
        }
    }

    /**
     * The loading state is set before the job is stored. A second call overwrites the stored job
     * reference.
     */
    public final void showPartnerView(PartnerViewPresentationModel partnerViewPresentationModel) {
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        f(new LoadingState(partnerViewPresentationModel));
        this.job = h(true, new ResolveContinuation(this, partnerViewPresentationModel, null));
    }
}
