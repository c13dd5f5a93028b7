package app.dashboard.item

import hu.renvolio.android.domain.model.ServiceType

/** A dashboard premise row as the dictation-method choice reads it: the premise and its service. */
class DashboardPremiseItem(@JvmField val premiseId: String, @JvmField val dictationInfo: ServiceType)
