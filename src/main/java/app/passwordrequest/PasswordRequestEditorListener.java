/*
 * Editor action listener that forwards every action to a static handler on the fragment.
 */
package app.passwordrequest;

import android.view.KeyEvent;
import android.widget.TextView;

import hu.renvolio.android.ui.login.newpasswordrequest.NewPasswordRequestFragment;

public final class PasswordRequestEditorListener implements TextView.OnEditorActionListener {
  @Override
  public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    // The handler's return value tells the TextView whether the action was consumed.
    return NewPasswordRequestFragment.onEditorActionDone(textView, i, keyEvent);
  }
}
