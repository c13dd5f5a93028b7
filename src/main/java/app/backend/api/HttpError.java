package app.backend.api;

/**
 * A value type: two instances are equal when both code and message match.
 */
public final class HttpError extends ApiResult {
    public final int code;
    public final String message;

    public HttpError(int code, String message) {
        g8.j_2.f(message, "message");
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
        return g8.j_2.a(this.message, httpError.message);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // This is 31 * code + message hash, consistent with equals. Code 2 with message hash h
        // gives h + 62. It dereferences message, so message must never be null.
        return this.message.hashCode() + (Integer.hashCode(this.code) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HttpError(code=");
        sb.append(this.code);
        sb.append(", message=");
        return g8.i_2.m(sb, this.message, ')');
    }
}
