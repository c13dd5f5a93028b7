/*
 * Drives the profile details view states, starting in IdleState. savePartnerView shows
 * LoadingState, then hands the partner view model to a ProfileDetailsSaveTask run through execute
 * and keeps the returned Job in loadJob. handleResult maps an ApiResult, together with the partner
 * view model, onto the next view state.
 */
package app.profile2;

import co.zsmb.rainbowcake.base.RainbowCakeViewModel;

import kotlinx.coroutines.Job;

import partner.model.PartnerViewPresentationModel;

import app.backend.api.NoBillsResult;
import app.backend.api.Cancelled;
import app.backend.api.NetworkErrorResult;
import app.backend.api.ErrorResult;
import app.backend.api.ApiResult;
import app.backend.api.ApiErrorResult;
import app.backend.api.EmptyResult;
import app.backend.api.HttpError;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileDetailsViewModel extends RainbowCakeViewModel<ProfileDetailsState> {
    public Job loadJob;
    public final ProfileDetailsPresenter profileDetailsPresenter;
    public boolean saveInProgress;

    public ProfileDetailsViewModel(ProfileDetailsPresenter profileDetailsPresenter) {
        super(IdleState.INSTANCE);
        Intrinsics.checkNotNullParameter(profileDetailsPresenter, "profileDetailsPresenter");
        this.profileDetailsPresenter = profileDetailsPresenter;
    }

    public final void handleResult(ApiResult partnerSelectionError, PartnerViewPresentationModel partnerViewPresentationModel) {
        Intrinsics.checkNotNullParameter(partnerSelectionError, "result");
        // Cancelled and EmptyResult both end in SuccessState; Cancelled simply returns before the
        // other checks.
        if (partnerSelectionError instanceof Cancelled) {
            setViewState(SuccessState.INSTANCE);
            return;
        }
        // Branches are tried in order and the first matching type wins. A result matching none
        // leaves the current view state unchanged.
        if (partnerSelectionError instanceof EmptyResult) {
            setViewState(SuccessState.INSTANCE);
        } else if (partnerSelectionError instanceof NoBillsResult) {
            setViewState(SavedState.INSTANCE);
        } else if (partnerSelectionError instanceof ApiErrorResult) {
            // Only API errors keep the partner view model and carry the error message, in a
            // PartnerApiErrorState. Network failures and HTTP or generic errors map to data-free
            // singleton states.
            setViewState(new PartnerApiErrorState(((ApiErrorResult) partnerSelectionError).message, partnerViewPresentationModel));
        } else if (partnerSelectionError instanceof NetworkErrorResult) {
            setViewState(ProfileDetailsLoadFailedState.INSTANCE);
        } else if ((partnerSelectionError instanceof HttpError) || (partnerSelectionError instanceof ErrorResult)) {
            setViewState(ProfileDetailsFailedState.INSTANCE);
        }
    }

    /**
     * LoadingState is set before execute starts the load task. The returned handle replaces any
     * earlier loadJob.
     */
    public final void savePartnerView(PartnerViewPresentationModel partnerViewPresentationModel) {
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        setViewState(new LoadingState(partnerViewPresentationModel, false));
        this.loadJob = execute(true, new ProfileDetailsSaveTask(this, partnerViewPresentationModel, null));
    }
}
