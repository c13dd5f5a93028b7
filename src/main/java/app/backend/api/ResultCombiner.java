/*
 * Merges two or three ApiResult values into one. When every input is Success, a caller-supplied
 * function combines their values into a new Success; otherwise one outcome is chosen by a fixed
 * precedence. The order is Cancelled, EmptyResult, ApiErrorResult, HttpError, NoBillsResult, then
 * NetworkErrorResult, with ErrorResult as the fallback. Both methods follow this same order, so a
 * new result type has to be added to both chains.
 */
package app.backend.api;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCombiner {

    public static ApiResult combineTwo(ApiResult apiResult, ApiResult apiResult2, Function2 twoArgFunction) {
        Intrinsics.checkNotNullParameter(apiResult, "firstResult");
        Intrinsics.checkNotNullParameter(apiResult2, "secondResult");
        // ErrorResult is the starting value, so it is returned when the function throws and when
        // no later branch matches. For example, a Success paired with an ErrorResult gives
        // ErrorResult.
        ApiResult result = ErrorResult.INSTANCE;
        // The all-success check comes first. Any mix containing a non-Success falls to the chain
        // below, where Cancelled outranks every other outcome, so Success with Cancelled gives
        // Cancelled.
        if (apiResult instanceof Success && apiResult2 instanceof Success) {
            try {
                result = new Success(twoArgFunction.invoke(((Success) apiResult).value, ((Success) apiResult2).value));
            } catch (Exception e) {
                // a failing combination is reported as ErrorResult
            }
        } else if (apiResult instanceof Cancelled || apiResult2 instanceof Cancelled) {
            result = Cancelled.INSTANCE;
        } else if (apiResult instanceof EmptyResult || apiResult2 instanceof EmptyResult) {
            result = EmptyResult.INSTANCE;
        } else if (apiResult instanceof ApiErrorResult) {
            // Within each error kind, the first argument is checked before the second, and API
            // errors are checked before HTTP errors. So an HttpError first with an ApiErrorResult
            // second still yields the ApiErrorResult. The chosen error is rebuilt as a new
            // instance with the same fields.
            result = new ApiErrorResult(((ApiErrorResult) apiResult).message, ((ApiErrorResult) apiResult).retCode);
        } else if (apiResult2 instanceof ApiErrorResult) {
            result = new ApiErrorResult(((ApiErrorResult) apiResult2).message, ((ApiErrorResult) apiResult2).retCode);
        } else if (apiResult instanceof HttpError) {
            result = new HttpError(((HttpError) apiResult).code, ((HttpError) apiResult).message);
        } else if (apiResult2 instanceof HttpError) {
            result = new HttpError(((HttpError) apiResult2).code, ((HttpError) apiResult2).message);
        } else if (apiResult instanceof NoBillsResult || apiResult2 instanceof NoBillsResult) {
            result = NoBillsResult.INSTANCE;
        } else if (apiResult instanceof NetworkErrorResult || apiResult2 instanceof NetworkErrorResult) {
            result = NetworkErrorResult.INSTANCE;
        }
        return result;
    }

    /**
     * Applies the combineTwo precedence to three inputs. Each error kind is searched in the first,
     * second and third argument before the next kind is tried.
     */
    public static ApiResult combineThree(ApiResult apiResult, ApiResult apiResult2, ApiResult apiResult3, Function3 threeArgFunction) {
        Intrinsics.checkNotNullParameter(apiResult, "firstResult");
        Intrinsics.checkNotNullParameter(apiResult2, "secondResult");
        Intrinsics.checkNotNullParameter(apiResult3, "thirdResult");
        ApiResult result = ErrorResult.INSTANCE;
        if (apiResult instanceof Success && apiResult2 instanceof Success && apiResult3 instanceof Success) {
            try {
                result = new Success(threeArgFunction.invoke(((Success) apiResult).value, ((Success) apiResult2).value, ((Success) apiResult3).value));
            } catch (Exception e) {
                // a failing combination is reported as ErrorResult
            }
        } else if (apiResult instanceof Cancelled || apiResult2 instanceof Cancelled || apiResult3 instanceof Cancelled) {
            result = Cancelled.INSTANCE;
        } else if (apiResult instanceof EmptyResult || apiResult2 instanceof EmptyResult || apiResult3 instanceof EmptyResult) {
            result = EmptyResult.INSTANCE;
        } else if (apiResult instanceof ApiErrorResult) {
            result = new ApiErrorResult(((ApiErrorResult) apiResult).message, ((ApiErrorResult) apiResult).retCode);
        } else if (apiResult2 instanceof ApiErrorResult) {
            result = new ApiErrorResult(((ApiErrorResult) apiResult2).message, ((ApiErrorResult) apiResult2).retCode);
        } else if (apiResult3 instanceof ApiErrorResult) {
            result = new ApiErrorResult(((ApiErrorResult) apiResult3).message, ((ApiErrorResult) apiResult3).retCode);
        } else if (apiResult instanceof HttpError) {
            result = new HttpError(((HttpError) apiResult).code, ((HttpError) apiResult).message);
        } else if (apiResult2 instanceof HttpError) {
            result = new HttpError(((HttpError) apiResult2).code, ((HttpError) apiResult2).message);
        } else if (apiResult3 instanceof HttpError) {
            result = new HttpError(((HttpError) apiResult3).code, ((HttpError) apiResult3).message);
        } else if (apiResult instanceof NoBillsResult || apiResult2 instanceof NoBillsResult || apiResult3 instanceof NoBillsResult) {
            result = NoBillsResult.INSTANCE;
        } else if (apiResult instanceof NetworkErrorResult || apiResult2 instanceof NetworkErrorResult || apiResult3 instanceof NetworkErrorResult) {
            result = NetworkErrorResult.INSTANCE;
        }
        return result;
    }
}
