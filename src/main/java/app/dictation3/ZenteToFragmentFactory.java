/*
 * Offers two ways to create a ZenteToFragment with its arguments: by premise id alone, or with a
 * full ZenteToData snapshot plus a flag for starting the dictation. Each method builds a fresh
 * Bundle, so a fragment gets one set of keys or the other, never both.
 */
package app.dictation3;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.ui.dictation.zenteto.ZenteToFragment;

public final class ZenteToFragmentFactory {

    public static ZenteToFragment newInstanceForPremise(String premiseId) {
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        ZenteToFragment zenteToFragment = new ZenteToFragment();
        Bundle bundle = new Bundle();
        // The keys are string literals, so the code that reads these arguments must use the same
        // spelling.
        bundle.putString("PREMISE_ID_KEY", premiseId);
        zenteToFragment.setArguments(bundle);
        return zenteToFragment;
    }

    public static ZenteToFragment newInstanceWithData(ZenteToData zenteToData, boolean shouldStartDictation) {
        Intrinsics.checkNotNullParameter(zenteToData, "zenteToData");
        ZenteToFragment zenteToFragment = new ZenteToFragment();
        Bundle bundle = new Bundle();
        // putSerializable accepts the snapshot because ZenteToData implements Serializable.
        bundle.putSerializable("PHOTO_DICTATION_DATA_KEY", zenteToData);
        bundle.putBoolean("SHOULD_START_DICTATION_KEY", shouldStartDictation);
        zenteToFragment.setArguments(bundle);
        return zenteToFragment;
    }
}
