/*
 * Autocomplete state that carries an error message. Two errors with the same message are equal and
 * hash alike.
 */
package app.addressautocomplete;

import kotlin.jvm.internal.Intrinsics;

public final class ApiError extends AddressAutocompleteState {
    public final String message;

    /**
     * A null message throws at once, so message is never null and hashCode and equals can use it
     * directly.
     */
    public ApiError(String message) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((ApiError) other).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "ApiError(message=" + this.message + ")";
    }
}
