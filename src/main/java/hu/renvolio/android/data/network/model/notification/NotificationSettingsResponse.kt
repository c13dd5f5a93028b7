package hu.renvolio.android.data.network.model.notification

import Z3.b_2
import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Uses the same NotifyEvent name as the read and save requests.
 */
data class NotificationSettingsResponse(
    @b_2("NotifyEvent")
    val notifyEvent: ResultsWrapper<NotificationSettingsItemNetworkModel>
) : NetworkResponseBaseModel()
