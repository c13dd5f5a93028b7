/*
 * Creates a ManualDictationFragment whose arguments Bundle carries the given premise id under
 * PREMISE_ID_KEY.
 */
package app.ui;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.ui.dictation.manualdictation.ManualDictationFragment;

public final class ManualDictationFragmentFactory {
    public static ManualDictationFragment newInstance(String str) {
        // A null id throws here, before any fragment or Bundle is created.
        Intrinsics.checkNotNullParameter(str, "premiseId");
        ManualDictationFragment instance = new ManualDictationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PREMISE_ID_KEY", str);
        instance.setArguments(bundle);
        return instance;
    }
}
