/*
 * View model for the password change screen. It starts in the Initial state and turns each
 * ApiResult it is given into one of the screen's PresentationState values through setViewState. It
 * keeps the presenter it is built with, which wraps the user repository.
 */
package app.password;

import app.backend.api.ApiErrorResult;
import app.backend.api.Cancelled;
import app.backend.api.EmptyResult;
import app.backend.api.ErrorResult;
import app.backend.api.HttpError;
import app.backend.api.NetworkErrorResult;
import app.backend.api.NoBillsResult;
import app.backend.api.ApiResult;

import co.zsmb.rainbowcake.base.RainbowCakeViewModel;

import kotlin.jvm.internal.Intrinsics;

import partner.model.PartnerViewPresentationModel;

public final class ProfilePasswordViewModel extends RainbowCakeViewModel<PresentationState> {
    public final ProfilePasswordPresenter presenter;

    public ProfilePasswordViewModel(ProfilePasswordPresenter profilePasswordPresenter) {
        // The initial state is passed to the base class before the presenter argument is
        // null-checked.
        super(Initial.INSTANCE);
        Intrinsics.checkNotNullParameter(profilePasswordPresenter, "profilePasswordPresenter");
        this.presenter = profilePasswordPresenter;
    }

    /**
     * Checks run top to bottom and the first matching result type wins. Cancelled and EmptyResult
     * close the screen, NoBillsResult sets PasswordChanged, and ApiErrorResult becomes an ApiError
     * with its message and the given partner model.
     */
    public final void handleResult(ApiResult partnerSelectionError, PartnerViewPresentationModel partnerViewPresentationModel) {
        Intrinsics.checkNotNullParameter(partnerSelectionError, "result");
        boolean isCancelled = partnerSelectionError instanceof Cancelled;
        Closed closed = Closed.INSTANCE;
        if (isCancelled) {
            setViewState(closed);
            return;
        }
        if (partnerSelectionError instanceof EmptyResult) {
            setViewState(closed);
            return;
        }
        if (partnerSelectionError instanceof NoBillsResult) {
            setViewState(PasswordChanged.INSTANCE);
            return;
        }
        if (partnerSelectionError instanceof ApiErrorResult) {
            setViewState(new ApiError(((ApiErrorResult) partnerSelectionError).message, partnerViewPresentationModel));
            return;
        }
        // NetworkErrorResult maps to Failure, and HttpError or ErrorResult maps to Unavailable;
        // any other result type leaves the current state unchanged.
        if (partnerSelectionError instanceof NetworkErrorResult) {
            setViewState(Failure.INSTANCE);
        } else if ((partnerSelectionError instanceof HttpError) || (partnerSelectionError instanceof ErrorResult)) {
            setViewState(Unavailable.INSTANCE);
        }
    }
}
