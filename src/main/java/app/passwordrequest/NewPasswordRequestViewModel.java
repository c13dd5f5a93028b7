/*
 * View model for the new-password request screen. It starts in NoneState, holds the interactor
 * bundle, and converts a failed ApiResult into an ErrorState with title and message resources for
 * display.
 */
package app.passwordrequest;

import hu.renvolio.android.R;
import app.backend.api.ApiErrorResult;
import app.backend.api.Cancelled;
import app.backend.api.NetworkErrorResult;
import app.backend.api.NoBillsResult;
import app.backend.api.ApiResult;
import co.zsmb.rainbowcake.base.RainbowCakeViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class NewPasswordRequestViewModel extends RainbowCakeViewModel<PasswordRequestState> {
    public final NewPasswordRequestInteractors presenter;

    public NewPasswordRequestViewModel(NewPasswordRequestInteractors newPasswordRequestPresenter) {
        super(NoneState.INSTANCE);
        Intrinsics.checkNotNullParameter(newPasswordRequestPresenter, "newPasswordRequestPresenter");
        this.presenter = newPasswordRequestPresenter;
    }

    /**
     * The checks run in order and the first match wins. Cancelled, network, no-bills and
     * unrecognized results each pick a title and message resource and pass mask 1, which drops any
     * literal message. Only the ApiErrorResult branch keeps a text message.
     */
    public static final ErrorState toErrorState(NewPasswordRequestViewModel viewModel, ApiResult result) {
        int titleResId;
        Integer messageResId;
        String messageValue;

        if (result instanceof Cancelled) {
            titleResId = R.string.error_cancelled_title;
            messageResId = R.string.error_cancelled_message;
            messageValue = null;
        } else if (result instanceof NetworkErrorResult) {
            titleResId = R.string.error_network_title;
            messageResId = R.string.error_network_message;
            messageValue = null;
        } else if (result instanceof NoBillsResult) {
            titleResId = R.string.error_no_bills_title;
            messageResId = R.string.error_no_bills_message;
            messageValue = null;
        } else {
            // API errors carry their own message and no message resource.
            if (result instanceof ApiErrorResult) {
                titleResId = R.string.error_api_title;
                messageValue = ((ApiErrorResult) result).message;
                // Mask 4 drops the message resource, so the state carries the API text and its
                // title only.
                return new ErrorState(messageValue, titleResId, null, 4);
            }

            titleResId = R.string.error_generic_title;
            messageResId = R.string.error_generic_message;
            messageValue = null;
        }

        // Mask 1 nulls messageValue, which is already null on every path that reaches here.
        return new ErrorState(messageValue, titleResId, messageResId, 1);
    }
}
