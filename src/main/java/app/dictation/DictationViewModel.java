package app.dictation;

import app.backend.api.ApiErrorResult;
import app.backend.api.Cancelled;
import app.backend.api.EmptyResult;
import app.backend.api.ErrorResult;
import app.backend.api.HttpError;
import app.backend.api.NetworkErrorResult;
import app.backend.api.NoBillsResult;
import app.backend.api.PartnerSelectionError;
import app.common.util.UrlHelper;
import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;
import u9.d0_2;

/**
 * Starts in IdleState and moves through the dictation states as partner results and loads arrive.
 */
public final class DictationViewModel extends co.zsmb.rainbowcake.base.d_2 {
    public d0_2 job;
    public final DictationPresenter dictationPresenter;
    public final UrlHelper urlHelper;

    public DictationViewModel(DictationPresenter dictationPresenter, UrlHelper urlHelper) {
        Intrinsics.checkNotNullParameter(dictationPresenter, "dictationPresenter");
        Intrinsics.checkNotNullParameter(urlHelper, "urlHelper");
        super(IdleState.instance);
        this.dictationPresenter = dictationPresenter;
        this.urlHelper = urlHelper;
    }

    /**
     * Cancelled and empty results both dismiss. A network error moves to refreshing rather than to
     * an error screen. A result of any other type leaves the state unchanged.
     */
    public final void handleResult(PartnerSelectionError partnerSelectionError, PartnerViewPresentationModel partnerViewPresentationModel) {
        Intrinsics.checkNotNullParameter(partnerSelectionError, "result");
        if (partnerSelectionError instanceof Cancelled) {
            f(DismissedState.instance);
            return;
        }
        if (partnerSelectionError instanceof EmptyResult) {
            f(DismissedState.instance);
            return;
        }
        if (partnerSelectionError instanceof NoBillsResult) {
            f(NoPremisesState.instance);
            return;
        }
        if (partnerSelectionError instanceof ApiErrorResult) {
            f(new ApiErrorState(((ApiErrorResult) partnerSelectionError).message, partnerViewPresentationModel));
        } else if (partnerSelectionError instanceof NetworkErrorResult) {
            f(RefreshingState.instance);
        } else if ((partnerSelectionError instanceof HttpError) || (partnerSelectionError instanceof ErrorResult)) {
            f(EmptyState.instance);
        }
    }

    /**
     * A null partner completes at once without loading.
     */
    public final void openUrl(String url, PartnerViewPresentationModel partnerViewPresentationModel) {
        if (partnerViewPresentationModel == null) {
            f(CompletedState.instance);
            return;
        }
        // The loading state is set only from idle, so content already shown stays in place while
        // the reload runs.
        if (d() instanceof IdleState) {
            f(new LoadingState(partnerViewPresentationModel));
        }
        // A URL restarts the fetch from it. Without one the premises are loaded for the partner.
        if (url != null) {
            h(false, new RestartFetchCoroutine(this, url, partnerViewPresentationModel, null));
        } else {
            i(new LoadPremisesCoroutine(this, partnerViewPresentationModel, null));
        }
    }

    public final void showPartnerView(PartnerViewPresentationModel partnerViewPresentationModel) {
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        // Any running job is handed to u9.C_2.d before the new loading state is set.
        d0_2 job = this.job;
        if (job != null) {
            u9.C_2.d(job);
        }
        f(new LoadingState(partnerViewPresentationModel));
    }
}
