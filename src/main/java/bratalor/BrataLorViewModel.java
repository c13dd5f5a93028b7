/*
 * Drives the BrataLor screen's view state, which starts at Idle. When a partner change starts, any
 * pending job is cancelled and Loading is shown. When the change completes, fetchBillings either
 * reports MissingPartner or hands a ContentViewState block to the base class's execute. When the
 * change fails, the result's type is mapped onto one of the fixed states.
 */
package bratalor;

import co.zsmb.rainbowcake.base.BaseViewModel;
import androidx.lifecycle.LiveData;
import app.backend.api.ApiErrorResult;
import app.backend.api.Cancelled;
import app.backend.api.EmptyResult;
import app.backend.api.ErrorResult;
import app.backend.api.HttpError;
import app.backend.api.NetworkErrorResult;
import app.backend.api.NoBillsResult;
import app.backend.api.ApiResult;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import partner.model.PartnerViewPresentationModel;

public final class BrataLorViewModel extends BaseViewModel<BrataLorViewState> {
    public Job pendingAction;
    public final BrataLorMapper brataLorPresenter;


    public BrataLorViewModel(BrataLorMapper brataLorPresenter) {
        // Idle stays the state until a partner change, a fetch or a result replaces it.
        super(Idle.INSTANCE);

        Intrinsics.checkNotNullParameter(brataLorPresenter, "brataLorPresenter");
        this.brataLorPresenter = brataLorPresenter;
    }

    /**
     * The first matching type wins: Cancelled and EmptyResult give Refreshing, NoBillsResult gives
     * Waiting, ApiErrorResult gives ApiError with its message, NetworkErrorResult gives Completed,
     * and HttpError or ErrorResult gives Finished. Any other type leaves the state unchanged.
     */
    public final void onResult(Object partnerSelectionError, PartnerViewPresentationModel partnerViewPresentationModel) {
        Intrinsics.checkNotNullParameter(partnerSelectionError, "result");
        if (partnerSelectionError instanceof Cancelled) {
            setViewState(Refreshing.INSTANCE);
        } else if (partnerSelectionError instanceof EmptyResult) {
            setViewState(Refreshing.INSTANCE);
        } else if (partnerSelectionError instanceof NoBillsResult) {
            setViewState(Waiting.INSTANCE);
        } else if (partnerSelectionError instanceof ApiErrorResult) {
            // The partner model may be null here, and ApiError accepts that.
            setViewState(new ApiError(((ApiErrorResult) partnerSelectionError).message, partnerViewPresentationModel));
        } else if (partnerSelectionError instanceof NetworkErrorResult) {
            setViewState(Completed.INSTANCE);
        } else if ((partnerSelectionError instanceof HttpError) || (partnerSelectionError instanceof ErrorResult)) {
            setViewState(Finished.INSTANCE);
        }
    }

    public final void fetchBillings(String str, PartnerViewPresentationModel partnerViewPresentationModel) {
        // Without a partner model no job starts and the screen shows MissingPartner.
        if (partnerViewPresentationModel == null) {
            setViewState(MissingPartner.INSTANCE);
            return;
        }
        // The premise id in str and the partner model are passed into the ContentViewState block
        // that execute runs.
        execute(false, new ContentViewState(this, null, str, partnerViewPresentationModel));
    }

    public final LiveData<BrataLorViewState> getLdViewState() {
        return getState();
    }

    /** The old partner's load stops and the screen waits for the new partner. */
    public final void onPartnerSelectionChangeStarted(PartnerViewPresentationModel partnerViewPresentationModel) {
        if (pendingAction != null) {
            pendingAction.cancel(null);
        }
        // Loading rejects a null partner model, so a null throws here after the cancel.
        setViewState(new Loading(partnerViewPresentationModel));
    }

    public final void onPartnerSelectionChanged(String premiseId, PartnerViewPresentationModel partnerViewPresentationModel) {
        // A null partner model ends in MissingPartner and does not start a fetch.
        fetchBillings(premiseId, partnerViewPresentationModel);
    }

    public final void onPartnerSelectionChangeFailed(ApiResult partnerSelectionError, PartnerViewPresentationModel partnerViewPresentationModel) {
        // The ApiResult goes through the same type-to-state mapping as any other result.
        onResult(partnerSelectionError, partnerViewPresentationModel);
    }
}
