/*
 * Immutable value carrying the outcome of a login: whether the password is initialised, whether
 * onboarding is needed, whether the partner is a business, and an optional premise. Equality and
 * hashing cover all four fields, and premise may be null.
 */
package app.startup;

import hu.renvolio.android.domain.model.Premise;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResult {
    public final boolean isBusiness;
    public final boolean isPasswordInit;
    public final boolean needsOnboarding;
    public final Premise premise;

    /**
     * Parameter order differs from field declaration order: isPasswordInit comes first and premise
     * last.
     */
    public LoginResult(boolean isPasswordInit, boolean needsOnboarding, boolean isBusiness, Premise premise) {
        this.isPasswordInit = isPasswordInit;
        this.needsOnboarding = needsOnboarding;
        this.isBusiness = isBusiness;
        this.premise = premise;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginResult)) {
            return false;
        }
        LoginResult loginResult = (LoginResult) obj;
        return this.isPasswordInit == loginResult.isPasswordInit && this.needsOnboarding == loginResult.needsOnboarding && this.isBusiness == loginResult.isBusiness && Intrinsics.areEqual(this.premise, loginResult.premise);
    }

    @Override
    public final int hashCode() {
        // Booleans count as 1 or 0 and a null premise as 0, so all flags true with a null premise
        // gives ((1*31+1)*31+1)*31 = 30783.
        int result = this.isPasswordInit ? 1 : 0;
        result = (result * 31) + (this.needsOnboarding ? 1 : 0);
        result = (result * 31) + (this.isBusiness ? 1 : 0);
        Premise premise = this.premise;
        return (result * 31) + (premise == null ? 0 : premise.hashCode());
    }

    @Override
    public final String toString() {
        return "LoginResult(isPasswordInit=" + this.isPasswordInit + ", needsOnboarding=" + this.needsOnboarding + ", isBusiness=" + this.isBusiness + ", premise=" + this.premise + ")";
    }
}
