/*
 * Declares the Retrofit endpoints for banners, system messages, outage messages and notification
 * settings. Each posts a NetworkModel-wrapped request to its own path and returns the raw Response
 * of a NetworkModel, leaving status and null-body checks to the caller.
 */
package app.network.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.message.GetBannerResponse
import hu.renvolio.android.data.network.model.message.GetBannersRequest
import hu.renvolio.android.data.network.model.message.OutageMessageRequest
import hu.renvolio.android.data.network.model.message.OutageMessageResponse
import hu.renvolio.android.data.network.model.message.SystemMessageRequest
import hu.renvolio.android.data.network.model.message.SystemMessageResponse
import hu.renvolio.android.data.network.model.notification.NotificationSettingsReadRequest
import hu.renvolio.android.data.network.model.notification.NotificationSettingsResponse
import hu.renvolio.android.data.network.model.notification.NotificationSettingsSaveRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MessageApi {

    @POST("Banner")
    suspend fun getBanners(
        @Body request: NetworkModel<GetBannersRequest>
    ): Response<NetworkModel<GetBannerResponse>>

    @POST("SystemMessage")
    suspend fun getSystemMessage(
        @Body request: NetworkModel<SystemMessageRequest>
    ): Response<NetworkModel<SystemMessageResponse>>

    /**
     * Outage and system messages use separate paths and separate models, so a change to one leaves
     * the other's parsing untouched.
     */
    @POST("OutageMessage")
    suspend fun getOutageMessage(
        @Body request: NetworkModel<OutageMessageRequest>
    ): Response<NetworkModel<OutageMessageResponse>>

    /**
     * Save and read both parse into NotificationSettingsResponse, so a save reply has the same
     * shape as a read and can go through the same handling code.
     */
    @POST("NotifySave")
    suspend fun saveNotificationSettings(
        @Body request: NetworkModel<NotificationSettingsSaveRequest>
    ): Response<NetworkModel<NotificationSettingsResponse>>

    @POST("NotifyRead")
    suspend fun readNotificationSettings(
        @Body request: NetworkModel<NotificationSettingsReadRequest>
    ): Response<NetworkModel<NotificationSettingsResponse>>

}
