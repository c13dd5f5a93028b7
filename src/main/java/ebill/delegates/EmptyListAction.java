/*
 * A one-argument function object that only null-checks its list argument and returns Unit;
 * BankAccountDelegateInit registers it as a bind callback that does nothing.
 */
package ebill.delegates;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class EmptyListAction extends Lambda implements Function1 {

    public static final EmptyListAction INSTANCE = new EmptyListAction(1);

    public EmptyListAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((List) obj, "it");
        return Unit.INSTANCE;
    }
}
