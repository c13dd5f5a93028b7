/*
 * Builds a dictation fragment whose arguments bundle holds the given premise id under the
 * PREMISE_ID_KEY key; a null id is stored as null.
 */
package app.dictation;

import android.os.Bundle;

import hu.renvolio.android.ui.dictation.DictationFragment;

public final class DictationFragmentFactory {

  public static DictationFragment createFragment(String premiseId) {
    DictationFragment dictationFragment = new DictationFragment();
    Bundle bundle = new Bundle();
    bundle.putString("PREMISE_ID_KEY", premiseId);
    dictationFragment.setArguments(bundle);
    return dictationFragment;
  }
}
