/*
 * Routes a view click to one of the dictation fragment's handlers, choosing the handler by an
 * integer fixed at construction, so one listener class serves several buttons.
 */
package app.dictation;

import android.view.View;

import hu.renvolio.android.ui.dictation.DictationFragment;

/** Dispatches clicks to the dictation fragment, selected by the click type. */
public final class DictationClickListener implements View.OnClickListener {
  /**
   * 0 is toolbar back, 1 and 4 both call onDictationClicked, 2 is web dictation, 3 calls
   * onZenteToClicked, 5 is add to calendar, and any other value changes the dictation.
   */
  public final int clickType;
  public final DictationFragment fragment;

  public DictationClickListener(DictationFragment fragment, int clickType) {
    this.clickType = clickType;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    DictationFragment dictationFragment;
    switch (this.clickType) {
      case 0:
        // The back handler is static and takes the fragment as an argument, so this branch passes
        // the fragment on even when it is null; every other branch skips its call on a null
        // fragment.
        DictationFragment.onToolbarBackClicked(this.fragment, view);
        return;
      case 1:
        dictationFragment = this.fragment;
        if (dictationFragment != null) {
          dictationFragment.onDictationClicked();
          return;
        }
        return;
      case 2:
        dictationFragment = this.fragment;
        if (dictationFragment != null) {
          dictationFragment.onWebDictationClicked();
          return;
        }
        return;
      case 3:
        dictationFragment = this.fragment;
        if (dictationFragment != null) {
          dictationFragment.onZenteToClicked();
          return;
        }
        return;
      case 4:
        dictationFragment = this.fragment;
        if (dictationFragment != null) {
          dictationFragment.onDictationClicked();
          return;
        }
        return;
      case 5:
        dictationFragment = this.fragment;
        if (dictationFragment != null) {
          dictationFragment.onAddToCalendarClicked();
          return;
        }
        return;
      default:
        dictationFragment = this.fragment;
        if (dictationFragment != null) {
          dictationFragment.onChangeDictateClicked();
          return;
        }
        return;
    }
  }
}
