/*
 * Holds the user id screen's view state and moves it through InitialState, LoadingState and the
 * result states. showPartnerView remembers the partner, shows loading and launches a
 * ResolveContinuation job. onResult translates an ApiResult into the matching state.
 * startPinCodeLoading replays the last partner, and deleteUserId launches a StateCollector job.
 */
package app.async.tasks;

import kotlinx.coroutines.Job;

import app.backend.api.Cancelled;
import app.backend.api.NetworkErrorResult;
import app.backend.api.ErrorResult;
import app.backend.api.ApiResult;
import app.backend.api.ApiErrorResult;
import app.backend.api.EmptyResult;
import app.backend.api.HttpError;
import app.backend.api.NoBillsResult;
import partner.model.PartnerViewPresentationModel;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdViewModel extends co.zsmb.rainbowcake.base.RainbowCakeViewModel<UserIdViewState> {
    /**
     * Holds the job from the latest showPartnerView; each call replaces it.
     */
    public Job loadingJob;
    /**
     * Stays null until showPartnerView runs once. startPinCodeLoading relies on it to repeat the
     * load.
     */
    private PartnerViewPresentationModel partner;
    public final ProfileStateMapper userIdPresenter;

    public UserIdViewModel(ProfileStateMapper userIdPresenter) {
        // The view starts in InitialState before any partner is shown.
        super(InitialState.INSTANCE);
        Intrinsics.checkNotNullParameter(userIdPresenter, "userIdPresenter");
        this.userIdPresenter = userIdPresenter;
    }

    /**
     * The checks run in order, and a result that matches none leaves the view state unchanged.
     * Cancelled and EmptyResult both end in DoneState. Only an ApiErrorResult carries its message
     * and the partner into the new state.
     */
    public final void onResult(ApiResult partnerSelectionError, PartnerViewPresentationModel partnerViewPresentationModel) {
        Intrinsics.checkNotNullParameter(partnerSelectionError, "result");
        if (partnerSelectionError instanceof Cancelled) {
            setViewState(DoneState.INSTANCE);
        } else if (partnerSelectionError instanceof EmptyResult) {
            setViewState(DoneState.INSTANCE);
        } else if (partnerSelectionError instanceof NoBillsResult) {
            setViewState(ClosedState.INSTANCE);
        } else if (partnerSelectionError instanceof ApiErrorResult) {
            setViewState(new ApiErrorState(((ApiErrorResult<?>) partnerSelectionError).message, partnerViewPresentationModel));
        } else if (partnerSelectionError instanceof NetworkErrorResult) {
            setViewState(RetryState.INSTANCE);
        } else if ((partnerSelectionError instanceof HttpError) || (partnerSelectionError instanceof ErrorResult)) {
            setViewState(ReloadState.INSTANCE);
        }
    }

    /**
     * The partner is stored before the state changes, so a reload started later reuses it.
     * LoadingState is set before the job starts, so the view shows loading first.
     */
    public final void showPartnerView(PartnerViewPresentationModel partnerViewPresentationModel) {
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        this.partner = partnerViewPresentationModel;
        setViewState(new LoadingState(partnerViewPresentationModel));
        this.loadingJob = execute(true, new ResolveContinuation(this, partnerViewPresentationModel));
    }

    /** Loads the last shown partner's user id data again. */
    public final void startPinCodeLoading() {
        // Does nothing before the first showPartnerView, since there is no partner to reload.
        if (this.partner != null) {
            showPartnerView(this.partner);
        }
    }

    /** Removes the selected user id from the account; OnDeleteSuccess follows. */
    public final void deleteUserId(String partnerId) {
        // Uses the same StateCollector step that UserIdAdapterDelegate type 0 runs for a reload.
        execute(true, new StateCollector(this));
    }
}
