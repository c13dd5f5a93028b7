/*
 * Request body that sends edited notification settings under the same NotifyEvent key and wrapper
 * shape that the read response uses.
 */
package hu.renvolio.android.data.network.model.notification

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

data class NotificationSettingsSaveRequest(
    @SerializedName("NotifyEvent")
    val notifyEvent: ResultsWrapper<NotificationSettingsItemNetworkModel>
) : NetworkRequestBaseModel()
