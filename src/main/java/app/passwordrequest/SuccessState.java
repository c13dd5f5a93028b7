/*
 * Success state for the password request, carrying the partner id and email the request was made
 * with.
 */
package app.passwordrequest;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState extends PasswordRequestState {
    public final String partnerId;
    public final String email;

    public SuccessState(String partnerId, String email) {
        this.partnerId = partnerId;
        this.email = email;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) other;
        // Both fields are compared null-safely, so two states with a null email can be equal.
        if (!Intrinsics.areEqual(this.partnerId, successState.partnerId) || !Intrinsics.areEqual(this.email, successState.email)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.partnerId;
        // Computed as partnerId.hashCode() * 31 + email.hashCode(). Unlike equals, it dereferences
        // both fields, so it requires them to be non-null.
        return this.email.hashCode() + (str.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Success(partnerId=");
        sb.append(this.partnerId);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(")");
        return sb.toString();
    }
}
