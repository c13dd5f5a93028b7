package app.premise.selector;

import app.backend.api.ApiErrorResult;
import app.backend.api.Cancelled;
import app.backend.api.EmptyResult;
import app.backend.api.ErrorResult;
import app.backend.api.HttpError;
import app.backend.api.NetworkErrorResult;
import app.backend.api.NoBillsResult;
import app.backend.api.PartnerSelectionError;

import u9.r0;

import partner.model.PartnerViewPresentationModel;

public final class PremiseSelectorViewModel extends co.zsmb.rainbowcake.base.d_2 {
    public r0 job;
    public final PremiseSelectorDependencies presenter;

    public PremiseSelectorViewModel(PremiseSelectorDependencies premiseSelectorPresenter) {
        super(InitialState.INSTANCE);
        Intrinsics.checkNotNullParameter(premiseSelectorPresenter, "premiseSelectorPresenter");
        presenter = premiseSelectorPresenter;
    }

    /**
     * Maps each result type to exactly one state. A result of any type not listed here passes
     * nothing, so the current state stays.
     */
    public final void handleResult(PartnerSelectionError result, PartnerViewPresentationModel partnerViewPresentationModel) {
        Intrinsics.checkNotNullParameter(result, "result");
        boolean isCancelled = result instanceof Cancelled;
        HiddenState hidden = HiddenState.INSTANCE;
        if (isCancelled) {
            f(hidden);
        } else if (result instanceof EmptyResult) {
            f(hidden);
        } else if (result instanceof NoBillsResult) {
            f(EmptyState.INSTANCE);
        } else if (result instanceof ApiErrorResult) {
            f(new ApiErrorState(((ApiErrorResult) result).message, partnerViewPresentationModel));
        } else if (result instanceof NetworkErrorResult) {
            f(NetworkErrorState.INSTANCE);
        } else if (result instanceof HttpError ? true : result instanceof ErrorResult) {
            f(PremiseSelectionDoneState.INSTANCE);
        }
    }

    public final void load(PartnerViewPresentationModel partnerViewPresentationModel) {
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        // LoadingState goes out before the job is started; the job's handle is kept in job.
        f(new LoadingState(partnerViewPresentationModel));
        job = h(true, new ContentViewState(this, partnerViewPresentationModel, null));
    }
}
