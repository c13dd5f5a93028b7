/*
 * Drives the dictation screen's view state, starting from idle. Results are mapped to dismissed,
 * no-premises, error, refreshing or empty states. A partner view cancels the stored job and shows
 * loading. A fetch starts as one of two coroutines, depending on whether a URL is given.
 */
package app.dictation;

import app.backend.api.ApiErrorResult;
import app.backend.api.Cancelled;
import app.backend.api.EmptyResult;
import app.backend.api.ErrorResult;
import app.backend.api.HttpError;
import app.backend.api.NetworkErrorResult;
import app.backend.api.NoBillsResult;
import app.backend.api.ApiResult;
import app.common.util.UrlHelper;
import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;
import co.zsmb.rainbowcake.base.RainbowCakeViewModel;
import kotlinx.coroutines.Job;

public final class DictationViewModel extends RainbowCakeViewModel<DictationState> {
    /**
     * Handle of a running job that showPartnerView cancels; it may be null.
     */
    public Job job;
    public final DictationPresenter dictationPresenter;
    public final UrlHelper urlHelper;

    public DictationViewModel(DictationPresenter dictationPresenter, UrlHelper urlHelper) {
        super(IdleState.instance);
        Intrinsics.checkNotNullParameter(dictationPresenter, "dictationPresenter");
        Intrinsics.checkNotNullParameter(urlHelper, "urlHelper");
        this.dictationPresenter = dictationPresenter;
        this.urlHelper = urlHelper;
    }

    public final void handleResult(ApiResult<?> partnerSelectionError, PartnerViewPresentationModel partnerViewPresentationModel) {
        // Checks run in order and the first matching result type wins; a result of any type not
        // listed leaves the current state unchanged.
        Intrinsics.checkNotNullParameter(partnerSelectionError, "result");
        if (partnerSelectionError instanceof Cancelled) {
            setViewState(DismissedState.instance);
            return;
        }
        if (partnerSelectionError instanceof EmptyResult) {
            setViewState(DismissedState.instance);
            return;
        }
        if (partnerSelectionError instanceof NoBillsResult) {
            setViewState(NoPremisesState.instance);
            return;
        }
        if (partnerSelectionError instanceof ApiErrorResult) {
            // Only API errors keep the partner model, together with the result's message.
            setViewState(new ApiError(((ApiErrorResult) partnerSelectionError).message, partnerViewPresentationModel));
        } else if (partnerSelectionError instanceof NetworkErrorResult) {
            // A network failure moves to the refreshing state, not to an error state.
            setViewState(RefreshingState.instance);
        } else if ((partnerSelectionError instanceof HttpError) || (partnerSelectionError instanceof ErrorResult)) {
            setViewState(EmptyState.instance);
        }
    }

    public final void openUrl(String url, PartnerViewPresentationModel partnerViewPresentationModel) {
        // Without a partner model nothing is fetched and the screen goes straight to the completed
        // state.
        if (partnerViewPresentationModel == null) {
            setViewState(CompletedState.instance);
            return;
        }
        // Loading is set only from idle, so a repeated call keeps whatever state is current.
        if (getViewState() instanceof IdleState) {
            setViewState(new Loading(partnerViewPresentationModel));
        }
        // A URL starts the restarting fetch through execute; without one the result fetch runs
        // through executeNonBlocking.
        if (url != null) {
            execute(false, new RestartFetchCoroutine(this, url, partnerViewPresentationModel));
        } else {
            executeNonBlocking(new FetchResultCoroutine(this, partnerViewPresentationModel));
        }
    }

    public final void showPartnerView(PartnerViewPresentationModel partnerViewPresentationModel) {
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        // Any running job is cancelled before the new loading state is set.
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        setViewState(new Loading(partnerViewPresentationModel));
    }
}
