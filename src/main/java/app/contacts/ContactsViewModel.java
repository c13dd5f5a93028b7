package app.contacts;

import co.zsmb.rainbowcake.base.d_2;

import hu.renvolio.android.domain.model.ServiceType;

import app.backend.api.ApiErrorResult;
import app.backend.api.Cancelled;
import app.backend.api.EmptyResult;
import app.backend.api.ErrorResult;
import app.backend.api.HttpError;
import app.backend.api.NetworkErrorResult;
import app.backend.api.NoBillsResult;
import app.backend.api.PartnerSelectionError;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts in InitialState and maps each result type to a contacts state.
 */
public final class ContactsViewModel extends d_2 {
    public final PhoneNumberFormatter contactsPresenter;

    public ContactsViewModel(PhoneNumberFormatter contactsPresenter) {
        super(InitialState.INSTANCE);
        Intrinsics.checkNotNullParameter(contactsPresenter, "contactsPresenter");
        this.contactsPresenter = contactsPresenter;
    }

    public final void handleResult(PartnerSelectionError result) {
        // Cancelled and EmptyResult both lead to LoadingState.
        boolean isCancelled = result instanceof Cancelled;
        LoadingState loading = LoadingState.INSTANCE;
        if (isCancelled) {
            f(loading);
        } else if (result instanceof EmptyResult) {
            f(loading);
        } else if (result instanceof NoBillsResult) {
            f(NoContactsState.INSTANCE);
        } else if (result instanceof ApiErrorResult) {
            f(new ApiErrorState(((ApiErrorResult) result).message));
        } else if (result instanceof NetworkErrorResult) {
            f(SuccessState.INSTANCE);
        } else if (result instanceof HttpError ? true : result instanceof ErrorResult) {
            f(ErrorState.INSTANCE);
        }
    }

    public final void requestServiceData(ServiceType serviceType, boolean refresh) {
        h(true, new SelectTabAction(this, serviceType, refresh, null));
    }
}
