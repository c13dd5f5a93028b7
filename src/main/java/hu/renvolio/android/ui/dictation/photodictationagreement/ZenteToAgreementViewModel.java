package hu.renvolio.android.ui.dictation.photodictationagreement;

import co.zsmb.rainbowcake.base.d_2;
import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;
import u9.r0;

import app.backend.api.ApiErrorResult;
import app.backend.api.Cancelled;
import app.backend.api.EmptyResult;
import app.backend.api.ErrorResult;
import app.backend.api.HttpError;
import app.backend.api.NetworkErrorResult;
import app.backend.api.NoBillsResult;
import app.backend.api.PartnerSelectionError;

public final class ZenteToAgreementViewModel extends d_2 {
    public final ZenteToAgreementDataSource presenter;
    public r0 job;

    public ZenteToAgreementViewModel(ZenteToAgreementDataSource zenteToAgreementPresenter) {
        super(InitialState.INSTANCE);
        Intrinsics.checkNotNullParameter(zenteToAgreementPresenter, "zenteToAgreementPresenter");
        this.presenter = zenteToAgreementPresenter;
    }

    /**
     * LoadingState is emitted at once, before the load starts, and job keeps the handle of the
     * started work.
     */
    public final void loadAgreement(PartnerViewPresentationModel partnerViewPresentationModel, String premiseId, boolean isDictating) {
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        f(new LoadingState(partnerViewPresentationModel));
        this.job = h(true, new LoadAgreementStateLambda(this, premiseId, isDictating, partnerViewPresentationModel, null));
    }

    /**
     * Maps a partner selection outcome to a screen state. Cancelled and EmptyResult both become
     * SavedState. HttpError and ErrorResult both become FailedState.
     */
    public final void handleResult(PartnerSelectionError partnerSelectionError, PartnerViewPresentationModel partnerViewPresentationModel) {
        if (partnerSelectionError instanceof Cancelled) {
            f(SavedState.INSTANCE);
        } else if (partnerSelectionError instanceof EmptyResult) {
            f(SavedState.INSTANCE);
        } else if (partnerSelectionError instanceof NoBillsResult) {
            f(DismissedState.INSTANCE);
        } else if (partnerSelectionError instanceof ApiErrorResult) {
            f(new ApiErrorState(((ApiErrorResult) partnerSelectionError).message, partnerViewPresentationModel));
        } else if (partnerSelectionError instanceof NetworkErrorResult) {
            f(UnavailableState.INSTANCE);
        } else if ((partnerSelectionError instanceof HttpError) || (partnerSelectionError instanceof ErrorResult)) {
            f(FailedState.INSTANCE);
        }
    }
}
