/*
 * Decides whether a list item is an error-closed row by checking whether it is an
 * ErrorClosedPresentationModel.
 */
package app.errorview;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class ErrorClosedMatcher extends Lambda implements Function3 {
    public static final ErrorClosedMatcher INSTANCE = new ErrorClosedMatcher(3);

    public ErrorClosedMatcher(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object items, Object position) {
        List list = (List) items;
        // The list must be non-null; the position is ignored and only the item's type matters.
        Intrinsics.checkParameterIsNotNull(list, "<anonymous parameter 1>");
        return Boolean.valueOf(obj instanceof ErrorClosedPresentationModel);
    }
}
