/*
 * Click listener shared by three controls on the password request screen. The id given at
 * construction picks which static fragment handler receives the click.
 */
package app.passwordrequest;

import android.view.View;

import hu.renvolio.android.ui.login.newpasswordrequest.NewPasswordRequestFragment;

public final class PasswordRequestClickListener implements View.OnClickListener {
  public final int clickId;
  public final NewPasswordRequestFragment fragment;

  public PasswordRequestClickListener(NewPasswordRequestFragment fragment, int clickId) {
    this.clickId = clickId;
    this.fragment = fragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // 0 submits and 1 cancels. Any other id, not only one specific value, goes to toolbar back.
    switch (clickId) {
      case 0:
        NewPasswordRequestFragment.onSubmitClick(fragment, view);
        return;
      case 1:
        NewPasswordRequestFragment.onCancelClick(fragment, view);
        return;
      default:
        NewPasswordRequestFragment.onToolbarBackClick(fragment, view);
        return;
    }
  }
}
