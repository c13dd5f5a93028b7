/*
 * Routes a click to the profile editor fragment, passing the clicked view along. The listener made
 * with index 0 calls onBackButtonClicked, and one made with any other index calls
 * onSaveButtonClicked.
 */
package profile.editor;

import android.view.View;

import hu.renvolio.android.ui.profile.profiledetails.profileeditor.ProfileEditorFragment;

public final class ProfileEditorClickListener implements View.OnClickListener {
  public final int index;
  public final ProfileEditorFragment fragment;

  public ProfileEditorClickListener(ProfileEditorFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.index) {
      case 0:
        this.fragment.onBackButtonClicked(view);
        break;
      default:
        this.fragment.onSaveButtonClicked(view);
        break;
    }
  }
}
