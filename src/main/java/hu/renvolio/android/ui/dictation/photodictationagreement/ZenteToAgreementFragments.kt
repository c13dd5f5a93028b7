package hu.renvolio.android.ui.dictation.photodictationagreement

import hu.renvolio.android.domain.model.ServiceType

/** The full-screen agreement of a premise, opened outside a reading (from the premise selector). */
fun ZenteToAgreementFragment.Companion.newInstance(premiseId: String, serviceType: ServiceType): ZenteToAgreementFragment =
    ZenteToAgreementFragmentFactory.newInstance(null, premiseId, serviceType)
