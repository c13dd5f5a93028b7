/*
 * A shared ApiResult variant that carries no value and no error fields.
 */
package app.backend.api;

public final class EmptyResult<T> extends ApiResult<T> {

    public static final EmptyResult INSTANCE = new EmptyResult();
}
