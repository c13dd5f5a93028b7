/*
 * Builds the modal variant of the agreement fragment and sets its premise id, its service type and
 * a true dictating flag in its arguments.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import hu.renvolio.android.domain.model.ServiceType;

public final class ZenteToAgreementModalFragmentFactory {

    /**
     * Uses the same argument keys as ZenteToAgreementFragmentFactory.
     */
    public static ZenteToAgreementModalFragment newInstance(String premiseId, ServiceType serviceType) {
        // A null premise id or type throws before the fragment or the bundle is created.
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        Intrinsics.checkNotNullParameter(serviceType, "type");
        ZenteToAgreementModalFragment zenteToAgreementModalFragment = new ZenteToAgreementModalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PREMISE_ID_KEY", premiseId);
        bundle.putSerializable("TYPE_KEY", serviceType);
        // True marks the dictating case; ZenteToAgreementFragmentFactory writes false under the
        // same key.
        bundle.putBoolean("IS_DICTATING", true);
        zenteToAgreementModalFragment.setArguments(bundle);
        return zenteToAgreementModalFragment;
    }
}
