package bratalor

import hu.renvolio.android.ui.billing.bratalor.BrataLorFragment

/** The installment billing overview of every premise (no premise id). */
fun BrataLorFragment.Companion.newInstance(): BrataLorFragment = BrataLorFragmentFactory.newInstance(null)
