/*
 * Builds a ZenteToAgreementFragment and packs its premise id, its service type and a false
 * dictating flag into the argument bundle.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import hu.renvolio.android.domain.model.ServiceType;

public final class ZenteToAgreementFragmentFactory {

    public static ZenteToAgreementFragment newInstance(ZenteToAgreementFragmentFactory factory, String premiseId, ServiceType serviceType) {
        // A null premise id or type throws before any fragment is created.
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        Intrinsics.checkNotNullParameter(serviceType, "type");
        ZenteToAgreementFragment zenteToAgreementFragment = new ZenteToAgreementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PREMISE_ID_KEY", premiseId);
        // Stored with putSerializable, so ServiceType must be Serializable.
        bundle.putSerializable("TYPE_KEY", serviceType);
        // False here, against true in the modal factory, is the only difference between the two
        // argument sets.
        bundle.putBoolean("IS_DICTATING", false);
        zenteToAgreementFragment.setArguments(bundle);
        return zenteToAgreementFragment;
    }
}
