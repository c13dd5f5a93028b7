/*
 * Drives the agreement screen as a RainbowCake view model that starts in InitialState.
 * loadAgreement shows LoadingState at once and then runs the load in a coroutine through execute.
 * submitAgreement runs the save the same way. handleResult maps an ApiResult to a result screen
 * state. Both launches assign job, so it refers only to the most recent one.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement;

import co.zsmb.rainbowcake.base.RainbowCakeViewModel;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;
import kotlinx.coroutines.Job;

import app.backend.api.ApiErrorResult;
import app.backend.api.Cancelled;
import app.backend.api.EmptyResult;
import app.backend.api.ErrorResult;
import app.backend.api.HttpError;
import app.backend.api.NetworkErrorResult;
import app.backend.api.NoBillsResult;
import app.backend.api.ApiResult;

public final class ZenteToAgreementViewModel extends RainbowCakeViewModel<ZenteToAgreementState> {
    public final ZenteToAgreementDataSource presenter;
    /**
     * Holds the job of the latest load or submit call; each such call overwrites it.
     */
    public Job job;

    public ZenteToAgreementViewModel(ZenteToAgreementDataSource zenteToAgreementPresenter) {
        super(InitialState.INSTANCE);
        Intrinsics.checkNotNullParameter(zenteToAgreementPresenter, "zenteToAgreementPresenter");
        this.presenter = zenteToAgreementPresenter;
    }

    /**
     * Sets LoadingState synchronously, so the screen changes before the coroutine starts; the
     * partner must be non-null because LoadingState rejects null.
     */
    public final void loadAgreement(PartnerViewPresentationModel partnerViewPresentationModel, String premiseId, boolean isDictating) {
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        setViewState(new LoadingState(partnerViewPresentationModel));
        this.job = execute(true, (scope, continuation) ->
                LoadAgreementStateLambdaKt.loadAgreementState(this, premiseId, isDictating, partnerViewPresentationModel, (Continuation) continuation));
    }

    /**
     * The checks run in order: Cancelled and EmptyResult both give SavedState, NoBillsResult gives
     * DismissedState, ApiErrorResult gives ApiErrorState with its message, NetworkErrorResult
     * gives UnavailableState, and HttpError or ErrorResult gives FailedState. Any other result, or
     * null, leaves the state unchanged.
     */
    public final void handleResult(ApiResult<?> partnerSelectionError, PartnerViewPresentationModel partnerViewPresentationModel) {
        if (partnerSelectionError instanceof Cancelled) {
            setViewState(SavedState.INSTANCE);
        } else if (partnerSelectionError instanceof EmptyResult) {
            setViewState(SavedState.INSTANCE);
        } else if (partnerSelectionError instanceof NoBillsResult) {
            setViewState(DismissedState.INSTANCE);
        } else if (partnerSelectionError instanceof ApiErrorResult) {
            // Only this branch keeps the partner, so the error state still carries it; the
            // result's message must be non-null or ApiErrorState throws.
            setViewState(new ApiErrorState(((ApiErrorResult) partnerSelectionError).message, partnerViewPresentationModel));
        } else if (partnerSelectionError instanceof NetworkErrorResult) {
            setViewState(UnavailableState.INSTANCE);
        } else if ((partnerSelectionError instanceof HttpError) || (partnerSelectionError instanceof ErrorResult)) {
            setViewState(FailedState.INSTANCE);
        }
    }

    /** Saves the answer to the agreement of the premise (onSetAccept or onSetCancel). */
    public final void submitAgreement(String premiseId, boolean agreed) {
        // Unlike loadAgreement, this sets no state before launching, so the current screen stays
        // until the coroutine changes it.
        this.job = execute(true, (scope, continuation) ->
                SubmitAgreementLambdaKt.submitAgreement(this, agreed, premiseId, (Continuation) continuation));
    }
}
