/*
 * View state carrying an error message for display; equality, hash and text form depend only on
 * that message, so two errors with the same message compare equal.
 */
package app.location;

import kotlin.jvm.internal.Intrinsics;

/**
 * Occurs on API errors.
 */
public final class ApiError extends CustomerServiceFinderViewState {
   public final String message;

   public ApiError(String str) {
      super();
      // Rejects a null message at construction, so hashCode can call message.hashCode without a
      // null check.
      Intrinsics.checkNotNullParameter(str, "message");
      this.message = str;
   }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof ApiError)) {
            return false;
        }

        ApiError error = (ApiError) other;
        return !Intrinsics.areEqual(this.message, error.message) ? false : true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "ApiError(message=" + this.message + ')';
    }
}
