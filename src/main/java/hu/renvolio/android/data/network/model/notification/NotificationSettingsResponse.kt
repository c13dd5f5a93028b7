/*
 * Response body whose NotifyEvent key holds the notification setting items in a ResultsWrapper, on
 * top of NetworkResponseBaseModel's fields.
 */
package hu.renvolio.android.data.network.model.notification

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

data class NotificationSettingsResponse(
    @SerializedName("NotifyEvent")
    val notifyEvent: ResultsWrapper<NotificationSettingsItemNetworkModel>
) : NetworkResponseBaseModel()
