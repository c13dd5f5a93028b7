/*
 * Error state for the password request screen, holding a title resource plus either a literal
 * message or a message resource. Equality and hashing treat both optional values null-safely.
 */
package app.passwordrequest;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends PasswordRequestState {
    public final String message;
    public final int titleResId;
    public final Integer messageResId;

    // Bit 1 of the mask drops the message, bit 4 drops the message resource.
    public ErrorState(String str, int i, Integer num, int i2) {
        // Example: ErrorState("x", t, 5, 4) keeps message "x" and sets messageResId to null. A
        // mask of 1 instead keeps 5 and nulls the message.
        this.message = (i2 & 1) != 0 ? null : str;
        this.titleResId = i;
        this.messageResId = (i2 & 4) != 0 ? null : num;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) other;
        if (!Intrinsics.areEqual(this.message, errorState.message) || this.titleResId != errorState.titleResId || !Intrinsics.areEqual(this.messageResId, errorState.messageResId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.message;
        Integer num = this.messageResId;
        // Null message or message resource each contribute 0, with fields folded by hash * 31 in
        // declaration order.
        return ((str == null ? 0 : str.hashCode()) * 31 + this.titleResId) * 31 + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Error(message=");
        sb.append(this.message);
        sb.append(", titleResId=");
        sb.append(this.titleResId);
        sb.append(", messageResId=");
        sb.append(this.messageResId);
        sb.append(")");
        return sb.toString();
    }
}
