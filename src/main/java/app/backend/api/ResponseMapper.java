/*
 * One-argument function that ignores a response's content apart from a null check and returns the
 * value already held by an earlier Success; kind chooses which response type is expected and which
 * result type comes back.
 */
package app.backend.api;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import hu.renvolio.android.data.network.model.legalagreement.GetLegalAgreementResponse;
import hu.renvolio.android.data.network.model.login.LoginResponse;
import hu.renvolio.android.data.network.model.session.SessionResult;
import hu.renvolio.android.domain.model.Session;

public final class ResponseMapper extends Lambda implements Function1 {
    /**
     * 0 expects GetLegalAgreementResponse and yields LoginResponse, 1 expects SessionResult and
     * yields LoginResponse, and any other value expects GetLegalAgreementResponse and yields
     * Session.
     */
    public final int kind;
    public final ApiResult source;

    /**
     * source must be a Success wrapping the matching type, otherwise the casts in invoke throw
     * ClassCastException.
     */
    public ResponseMapper(ApiResult partnerSelectionError, int kind) {
        super(1);
        this.kind = kind;
        this.source = partnerSelectionError;
    }

    @Override
    public final Object invoke(Object response) {
        // The response is only checked; the value of the earlier success is returned.
        switch(this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(((GetLegalAgreementResponse)response), "it");
                return (LoginResponse)((Success)this.source).value;
            }
            // For example, kind 1 given a SessionResult returns the LoginResponse inside source; a
            // GetLegalAgreementResponse here would fail the cast.
            case 1: {
                Intrinsics.checkNotNullParameter(((SessionResult)response), "it");
                return (LoginResponse)((Success)this.source).value;
            }
            default: {
                Intrinsics.checkNotNullParameter(((GetLegalAgreementResponse)response), "it");
                return (Session)((Success)this.source).value;
            }
        }
    }
}
