/*
 * View model for premise selection that starts in InitialState. load shows LoadingState, starts
 * the work in ContentViewState and keeps its Job. handleResult turns each API result type into one
 * of the screen states. setState and sendEvent let other code replace the state or post one-shot
 * events.
 */
package app.premise.selector;

import kotlin.jvm.internal.Intrinsics;
import app.backend.api.ApiErrorResult;
import app.backend.api.Cancelled;
import app.backend.api.EmptyResult;
import app.backend.api.ErrorResult;
import app.backend.api.HttpError;
import app.backend.api.NetworkErrorResult;
import app.backend.api.NoBillsResult;
import app.backend.api.ApiResult;

import co.zsmb.rainbowcake.base.RainbowCakeViewModel;
import kotlinx.coroutines.Job;

import partner.model.PartnerViewPresentationModel;

public final class PremiseSelectorViewModel extends RainbowCakeViewModel<PremiseViewState> {
    /**
     * Job from the latest load; each call replaces it.
     */
    public Job job;
    public final PremiseSelectorDependencies presenter;

    public PremiseSelectorViewModel(PremiseSelectorDependencies premiseSelectorPresenter) {
        super(InitialState.INSTANCE);
        Intrinsics.checkNotNullParameter(premiseSelectorPresenter, "premiseSelectorPresenter");
        presenter = premiseSelectorPresenter;
    }

    public final void handleResult(ApiResult<?> result, PartnerViewPresentationModel partnerViewPresentationModel) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Checks run in order, and only the first matching type sets a state. A result of none of
        // these types leaves the state unchanged, and only an API error uses the partner model.
        boolean isCancelled = result instanceof Cancelled;
        HiddenState hidden = HiddenState.INSTANCE;
        if (isCancelled) {
            setViewState(hidden);
        } else if (result instanceof EmptyResult) {
            setViewState(hidden);
        } else if (result instanceof NoBillsResult) {
            setViewState(EmptyState.INSTANCE);
        } else if (result instanceof ApiErrorResult) {
            setViewState(new ApiErrorState(((ApiErrorResult) result).message, partnerViewPresentationModel));
        } else if (result instanceof NetworkErrorResult) {
            setViewState(NetworkErrorState.INSTANCE);
        } else if (result instanceof HttpError ? true : result instanceof ErrorResult) {
            setViewState(PremiseSelectionDoneState.INSTANCE);
        }
    }

    public final void load(PartnerViewPresentationModel partnerViewPresentationModel) {
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        // Loading is set first; then the work is started through execute with a ContentViewState
        // bound to this view model and the partner model.
        setViewState(new LoadingState(partnerViewPresentationModel));
        job = execute(true, new ContentViewState(this, partnerViewPresentationModel));
    }

    /** Sends a one-shot event to the screen. */
    public final void sendEvent(co.zsmb.rainbowcake.base.OneShotEvent event) {
        postEvent(event);
    }

    /** Replaces the screen's state. */
    public final void setState(PremiseViewState state) {
        setViewState(state);
    }
}
