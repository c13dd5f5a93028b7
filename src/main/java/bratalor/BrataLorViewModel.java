package bratalor;

import co.zsmb.rainbowcake.base.BaseViewModel;
import coroutines.CoroutineJob;
import app.backend.api.ApiErrorResult;
import app.backend.api.Cancelled;
import app.backend.api.EmptyResult;
import interactors.ErrorResult;
import app.backend.api.HttpError;
import app.backend.api.NetworkErrorResult;
import app.backend.api.NoBillsResult;
import app.backend.api.PartnerSelectionError;
import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

/**
 * Holds the installment billing screen state. It starts as Idle.
 */
public final class BrataLorViewModel extends BaseViewModel {
    public CoroutineJob pendingAction;
    public final BrataLorMapper brataLorPresenter;


    public BrataLorViewModel(BrataLorMapper brataLorPresenter) {
        super(Idle.INSTANCE);

        Intrinsics.checkNotNullParameter(brataLorPresenter, "brataLorPresenter");
        this.brataLorPresenter = brataLorPresenter;
    }

    /**
     * Maps each result type to a view state. A result of any other type leaves the current state
     * unchanged.
     */
    public final void onResult(PartnerSelectionError partnerSelectionError, PartnerViewPresentationModel partnerViewPresentationModel) {
        Intrinsics.checkNotNullParameter(partnerSelectionError, "result");
        // Cancelled and EmptyResult both lead to Refreshing.
        if (partnerSelectionError instanceof Cancelled) {
            setViewState(Refreshing.INSTANCE);
        } else if (partnerSelectionError instanceof EmptyResult) {
            setViewState(Refreshing.INSTANCE);
        } else if (partnerSelectionError instanceof NoBillsResult) {
            setViewState(Waiting.INSTANCE);
        } else if (partnerSelectionError instanceof ApiErrorResult) {
            // Keeps the API message and the partner model. The partner model may be null here.
            setViewState(new ApiError(((ApiErrorResult) partnerSelectionError).message, partnerViewPresentationModel));
        } else if (partnerSelectionError instanceof NetworkErrorResult) {
            setViewState(Completed.INSTANCE);
        } else if ((partnerSelectionError instanceof HttpError) || (partnerSelectionError instanceof ErrorResult)) {
            setViewState(Finished.INSTANCE);
        }
    }

    public final void fetchBillings(String str, PartnerViewPresentationModel partnerViewPresentationModel) {
        // Without a partner nothing is fetched. The state becomes MissingPartner and no job
        // starts.
        if (partnerViewPresentationModel == null) {
            setViewState(MissingPartner.INSTANCE);
            return;
        }
        execute(false, new ContentViewState(this, null, str, partnerViewPresentationModel));
    }

}
