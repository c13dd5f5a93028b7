/*
 * An ApiResult variant that carries a server-side error: a required message plus an optional
 * retCode, with value equality over both fields.
 */
package app.backend.api;

import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorResult<T> extends ApiResult<T> {

    public final String message;

    public final String retCode;

    /**
     * A null message is rejected here with an exception, while retCode may be null.
     */
    public ApiErrorResult(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
        this.retCode = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiErrorResult)) {
            return false;
        }
        String str = ((ApiErrorResult) obj).message;
        if (!Intrinsics.areEqual(this.message, str) || !Intrinsics.areEqual(this.retCode, ((ApiErrorResult) obj).retCode)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes message.hashCode() * 31 plus the retCode hash, where a null retCode adds 0. It
        // uses the same two fields as equals, so equal instances hash alike.
        int hashCode = this.message.hashCode() * 31;
        String str = this.retCode;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ApiError(message=");
        stringBuilder.append(this.message);
        stringBuilder.append(", retCode=");
        return stringBuilder.append(this.retCode).append(')').toString();
    }
}
