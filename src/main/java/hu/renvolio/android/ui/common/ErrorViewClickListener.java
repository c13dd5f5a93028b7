/*
 * One click handler whose action is fixed by the integer mode given at construction. Mode 0 runs
 * the error view's refresh callback. Mode 1 opens a new LoginFragment through the view's
 * navigator. Any other value starts the system wireless settings screen. In the first two modes,
 * nothing happens when the callback or navigator is null.
 */
package hu.renvolio.android.ui.common;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import hu.renvolio.android.ui.login.LoginFragment;
import navigator.BackNavigator;

public final class ErrorViewClickListener implements View.OnClickListener {
    public final int mode;
    public final ErrorView errorView;

    public ErrorViewClickListener(ErrorView errorView, int mode) {
        this.mode = mode;
        this.errorView = errorView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int defaultChild = ErrorView.defaultChild;
                ErrorView errorView = this.errorView;
                Intrinsics.checkNotNullParameter(errorView, "this$0");
                Function0 refreshListener = errorView.refreshListener;
                // The refresh callback is optional, so a click with no callback set is ignored
                // rather than failing.
                if (refreshListener != null) {
                    refreshListener.invoke();
                    return;
                }
                return;
            case 1:
                int loginChild = ErrorView.defaultChild;
                ErrorView loginErrorView = this.errorView;
                Intrinsics.checkNotNullParameter(loginErrorView, "this$0");
                BackNavigator navigator = loginErrorView.navigator;
                // A new LoginFragment is built on every click, so repeated taps each navigate
                // again.
                if (navigator != null) {
                    navigator.navigate(new LoginFragment());
                    return;
                }
                return;
            default:
                int settingsChild = ErrorView.defaultChild;
                ErrorView settingsErrorView = this.errorView;
                Intrinsics.checkNotNullParameter(settingsErrorView, "this$0");
                // Any mode other than 0 or 1, such as 2, lands here. The settings action is
                // launched through the view's own context.
                settingsErrorView
                        .getContext()
                        .startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                return;
        }
    }
}
