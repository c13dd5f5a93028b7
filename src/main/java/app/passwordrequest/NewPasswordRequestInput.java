/*
 * Input state for the new-password request form. It carries a partner id, an email and a flag for
 * the email-only reset mode.
 */
package app.passwordrequest;

import kotlin.jvm.internal.Intrinsics;

public final class NewPasswordRequestInput extends PasswordRequestState {
    public final String partnerId;

    public final String email;
    public final boolean passwordResetEmailOnly;

    /**
     * Both text fields start empty, so instances built here differ only in the flag.
     */
    public NewPasswordRequestInput(boolean passwordResetEmailOnly) {
        this.partnerId = "";
        this.email = "";
        this.passwordResetEmailOnly = passwordResetEmailOnly;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewPasswordRequestInput)) {
            return false;
        }
        NewPasswordRequestInput newPasswordRequestInput = (NewPasswordRequestInput) other;
        // All three fields must match, and the strings are compared by content.
        if (!Intrinsics.areEqual(this.partnerId, newPasswordRequestInput.partnerId) || !Intrinsics.areEqual(this.email, newPasswordRequestInput.email) || this.passwordResetEmailOnly != newPasswordRequestInput.passwordResetEmailOnly) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds partnerId, then email, then the flag as 1 or 0, multiplying by 31 between steps.
        // Both strings are assumed non-null, as the constructor guarantees.
        int i = (this.partnerId.hashCode() * 31 + this.email.hashCode()) * 31 + (this.passwordResetEmailOnly ? 1 : 0);
        return i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NewPasswordRequestInput(partnerId=");
        sb.append(this.partnerId);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", isPasswordResetEmailOnly=");
        sb.append(this.passwordResetEmailOnly);
        sb.append(")");
        return sb.toString();
    }
}
