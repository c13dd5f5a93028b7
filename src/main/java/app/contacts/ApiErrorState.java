/*
 * Contacts screen state that carries the message from an ApiErrorResult. Equality, hashing and
 * text form all come from that one message string, so two errors with equal text are equal.
 */
package app.contacts;

import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorState extends ContactsState {
    public final String message;

    public ApiErrorState(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiErrorState)) {
            return false;
        }
        ApiErrorState state = (ApiErrorState) obj;

        if (!Intrinsics.areEqual(this.message, state.message)) {
            return false;
        }
        return true;
    }

    /**
     * Needs a non-null message, because the constructor does not check it.
     */
    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return "ApiError(message=" + this.message + ')';
    }
}
