package hu.renvolio.android.data.network.model.notification

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Adds only the empty NotifyEvent wrapper to what the base request already carries.
 */
class NotificationSettingsReadRequest : NetworkRequestBaseModel() {
    // Serialized into the request body as an empty wrapper
    private val NotifyEvent = ResultsWrapper<Any>()
}
