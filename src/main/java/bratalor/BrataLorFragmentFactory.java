/*
 * Creates a BrataLorFragment whose argument Bundle holds PREMISE_ID_KEY set to null.
 */
package bratalor;

import android.os.Bundle;

import hu.renvolio.android.ui.billing.bratalor.BrataLorFragment;

public final class BrataLorFragmentFactory {
    public static BrataLorFragment newInstance(BrataLorFragmentFactory factory) {
    BrataLorFragment brataLorFragment = new BrataLorFragment();
    Bundle buildSingleBillingInfoFragment = new Bundle();
    // Putting null still adds the key, so containsKey reports true while getString returns null.
    buildSingleBillingInfoFragment.putString("PREMISE_ID_KEY", null);
    brataLorFragment.setArguments(buildSingleBillingInfoFragment);
    return brataLorFragment;

    }
}
