/*
 * Touch listener that calls its callback each time a finger lifts. It returns true for every
 * event, so all touches are consumed. Both switch branches run the same code, so the mode has no
 * effect on behaviour.
 */
package hu.renvolio.android.ui.common;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TouchUpListener implements View.OnTouchListener {
    public final int mode;
    public final Function0 clickListener;

    public TouchUpListener(Function0 clickListener, int mode) {
        this.mode = mode;
        this.clickListener = clickListener;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = this.mode;
        Function0 clickListener = this.clickListener;
        switch (mode) {
            case 0: {
                int defaultIndex = EonInputLayout.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
                // Action 1 is MotionEvent.ACTION_UP, so down and move events do not trigger the
                // callback.
                if (motionEvent.getAction() == 1) {
                    clickListener.invoke();
                }
                // Returning true consumes the event, so the view's own touch handling, including
                // its click listeners, does not run.
                return true;
            }
            default: {
                int defaultIndex = EonInputLayout.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
                if (motionEvent.getAction() == 1) {
                    clickListener.invoke();
                }
                return true;
            }
        }
    }
}
