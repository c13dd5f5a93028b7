/*
 * View model that turns backend ApiResult outcomes into ContactsState values and starts service
 * data loading. It begins in InitialState. requestServiceData schedules a SelectTabAction through
 * execute, and handleResult maps each result type onto one state via setViewState.
 */
package app.contacts;

import co.zsmb.rainbowcake.base.RainbowCakeViewModel;

import hu.renvolio.android.domain.model.ServiceType;

import app.backend.api.ApiErrorResult;
import app.backend.api.ApiResult;
import app.backend.api.Cancelled;
import app.backend.api.EmptyResult;
import app.backend.api.ErrorResult;
import app.backend.api.HttpError;
import app.backend.api.NetworkErrorResult;
import app.backend.api.NoBillsResult;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsViewModel extends RainbowCakeViewModel<ContactsState> {
    public final PhoneNumberFormatter contactsPresenter;

    public ContactsViewModel(PhoneNumberFormatter contactsPresenter) {
        super(InitialState.INSTANCE);
        Intrinsics.checkNotNullParameter(contactsPresenter, "contactsPresenter");
        this.contactsPresenter = contactsPresenter;
    }

    /**
     * Checked in order: Cancelled and EmptyResult both show LoadingState, NoBillsResult shows
     * NoContactsState, and ApiErrorResult passes its message into ApiErrorState. A result that
     * matches none of the branches leaves the current state unchanged.
     */
    public final void handleResult(ApiResult<?> result) {
        boolean isCancelled = result instanceof Cancelled;
        LoadingState loading = LoadingState.INSTANCE;
        if (isCancelled) {
            setViewState(loading);
        } else if (result instanceof EmptyResult) {
            setViewState(loading);
        } else if (result instanceof NoBillsResult) {
            setViewState(NoContactsState.INSTANCE);
        } else if (result instanceof ApiErrorResult) {
            setViewState(new ApiErrorState(((ApiErrorResult) result).message));
        } else if (result instanceof NetworkErrorResult) {
            setViewState(NetworkErrorState.INSTANCE);
        } else if (result instanceof HttpError ? true : result instanceof ErrorResult) {
            setViewState(ErrorState.INSTANCE);
        }
    }

    public final void requestServiceData(ServiceType serviceType, boolean refresh) {
        execute(true, new SelectTabAction(this, serviceType, refresh));
    }
}
