package app.model;

import app.network.api.BillingApi;
import hu.renvolio.android.data.network.model.NetworkModel;
import hu.renvolio.android.data.network.model.billing.BrataLorRequest;

public abstract class BrataLorApi {
    public static Object requestBrataLor(BillingApi billingApi, kotlin.coroutines.Continuation continuation) {
        // Sends a default-constructed BrataLorRequest, so the request body carries no
        // caller input.
        return billingApi.readBrataLor(new NetworkModel<>(new BrataLorRequest()), continuation);
    }
}
