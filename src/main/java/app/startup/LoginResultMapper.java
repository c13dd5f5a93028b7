/*
 * Maps a LoginResponse to a LoginResult using a shared LoginInteractors. Both branches read the
 * onboarding need from whether the partner repository's secure storage is empty, and business
 * status from the in-memory partner, false when none is held; neither sets a premise. The variant
 * fixed at construction only changes where isPasswordInit comes from.
 */
package app.startup;

import hu.renvolio.android.data.network.model.login.LoginResponse;
import hu.renvolio.android.domain.model.Partner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginResultMapper extends Lambda implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final LoginInteractors this$0;

    public LoginResultMapper(LoginInteractors loginInteractors, int variant) {
        // The value one is the function's arity, matching Function1.
        super(1);
        this.variant = variant;
        this.this$0 = loginInteractors;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Variant zero ignores the response beyond its null check and always reports the
            // password as initialised.
            case 0: {
                Intrinsics.checkNotNullParameter((LoginResponse) obj, "it");
                boolean needsOnboarding = this.this$0.partnerInteractor.isSecureStorageEmpty();
                Partner partner = this.this$0.partnerInteractor.getInMemoryDataSource().partner;
                return new LoginResult(true, needsOnboarding, partner != null && partner.isBusiness(), null);
            }
            // Any variant other than zero takes isPasswordInit from the response itself.
            default: {
                LoginResponse loginResponse = (LoginResponse) obj;
                Intrinsics.checkNotNullParameter(loginResponse, "it");
                boolean needsOnboarding = this.this$0.partnerInteractor.isSecureStorageEmpty();
                Partner partner = this.this$0.partnerInteractor.getInMemoryDataSource().partner;
                return new LoginResult(loginResponse.isPasswordInit(), needsOnboarding, partner != null && partner.isBusiness(), null);
            }
        }
    }
}
