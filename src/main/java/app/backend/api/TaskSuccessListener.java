/*
 * Adapts a Kotlin one-argument function to a Google Play services task OnSuccessListener, passing
 * each success result straight to that function.
 */
package app.backend.api;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskSuccessListener implements OnSuccessListener {
    public final Function1 callback;
    /**
     * Both branches of onSuccess do the same thing, so kind does not change the behaviour.
     */
    public final int kind;

    public TaskSuccessListener(Lambda lambda, int kind) {
        this.kind = kind;
        // The lambda must also implement Function1, or this cast throws ClassCastException.
        this.callback = (Function1)lambda;
    }

    @Override
    public final void onSuccess(Object result) {
        // Both kinds forward the task result to the wrapped callback.
        switch(this.kind) {
            case 0: {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(result);
                return;
            }
            default: {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(result);
                return;
            }
        }
    }
}
