/*
 * An error outcome of ApiResult that carries an HTTP status code and a message. Equality, hash
 * code and string form all depend on exactly these two fields, so two errors with the same code
 * and message compare equal.
 */
package app.backend.api;

public final class HttpError<T> extends ApiResult<T> {
    public final int code;
    public final String message;

    public HttpError(int code, String message) {
        // The message must be non-null, and the Kotlin intrinsic throws at construction otherwise;
        // this is what lets hashCode call message.hashCode() without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
        this.message = message;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpError)) {
            return false;
        }
        HttpError httpError = (HttpError) obj;
        if (this.code != httpError.code) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.message, httpError.message);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The code is weighted by 31 before the message hash is added: code 404 with message "x"
        // gives 404 * 31 + 120 = 12644.
        return this.message.hashCode() + (Integer.hashCode(this.code) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HttpError(code=");
        sb.append(this.code);
        sb.append(", message=");
        return sb.append(this.message).append(')').toString();
    }
}
