/*
 * Loads banners, notification settings, outage messages and system messages through the message
 * API, and saves notification settings. Every public method runs its request inside apiCall from
 * BaseRepository and maps the result with a ResponseMapper2 entry. If anything throws, the method
 * logs the exception with Timber and returns ErrorResult. Only outage messages are kept in the
 * in-memory data source, and they are served from there unless a refresh is forced.
 */
package app.backend.api

import app.network.api.MessageApi
import datasource.InMemoryDataSource
import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.ResultsWrapper
import hu.renvolio.android.data.network.model.message.SystemMessageRequest
import hu.renvolio.android.data.network.model.notification.NotificationSettingsItemNetworkModel
import hu.renvolio.android.data.network.model.notification.NotificationSettingsSaveRequest
import hu.renvolio.android.domain.model.NotificationSettingsItem
import hu.renvolio.android.domain.model.OutageMessage
import hu.renvolio.android.domain.model.OutageMessageStatus
import hu.renvolio.android.domain.model.ServiceType
import timber.log.Timber
import repository.BaseRepository

class MessagesRepository(
    val inMemoryDataSource: InMemoryDataSource,
    val messagesApi: MessageApi
) : BaseRepository() {

    /**
     * fetchBanners receives the apiCall receiver; the result is mapped with BANNERS and nothing is
     * cached.
     */
    suspend fun fetchMessages(): ApiResult<*> = try {
        val bannersResult =
            apiCall { fetchBanners(this) }.map(ResponseMapper2.BANNERS)

        bannersResult
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    /**
     * This mirrors fetchMessages, but uses the NOTIFICATION_SETTINGS mapper.
     */
    suspend fun fetchSettings(): ApiResult<*> = try {
        val notificationsSettingsResult =
            apiCall { fetchNotificationSettings(this) }.map(ResponseMapper2.NOTIFICATION_SETTINGS)

        notificationsSettingsResult
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    suspend fun loadOutageMessages(forceUpdate: Boolean): ApiResult<*> {
        // When forceUpdate is false and the cache is non-null, the cache is returned with no
        // network call. A null cache falls through to a fetch.
        if (!forceUpdate) {
            inMemoryDataSource.outageMessages?.let {
                return Success(it)
            }
        }

        return try {
            val outageMessagesResult = apiCall { fetchOutageMessage(this) }

            // The cache is replaced only on Success. After a failed call the previous cache stays,
            // and the failed result is still mapped and returned below.
            if (outageMessagesResult is Success) {
                inMemoryDataSource.outageMessages =
                    outageMessagesResult.data.outageMessages.results.map {
                        // The id is the hash of serviceType and status joined together, for
                        // example "01" + "02" gives "0102". Any two messages with the same service
                        // type and status therefore share an id.
                        OutageMessage(
                            id = (it.serviceType + it.status).hashCode(),
                            serviceType = when (it.serviceType) {
                                "01" -> ServiceType.ELECTRICAL
                                "02" -> ServiceType.GAS
                                else -> ServiceType.UNKNOWN
                            },
                            messageStatus = when (it.status) {
                                "01" -> OutageMessageStatus.NEW
                                "02" -> OutageMessageStatus.MODIFIED
                                "03" -> OutageMessageStatus.DELETED
                                else -> OutageMessageStatus.UNKNOWN
                            },
                            address = run {
                                // A second city part made only of dots is left out
                                val city2 = if (it.city2.isNotEmpty()) {
                                    // The untrimmed check lets whitespace-only text through, but
                                    // trimming then leaves an empty array, so it yields "". Text
                                    // such as " Lower " becomes "-Lower".
                                    with(it.city2.trim().toCharArray()) {
                                        if (any { char -> char != '.' }) {
                                            "-${it.city2.trim()}"
                                        } else {
                                            ""
                                        }
                                    }
                                } else {
                                    ""
                                }

                                // The building is appended right after the house number with no
                                // separator, so house number 12 and building A give 12A.
                                val building = if (it.building.isNotEmpty()) {
                                    it.building.trim()
                                } else {
                                    ""
                                }

                                "${it.postCode.trim()} ${it.city1.trim()}$city2, ${it.street.trim()} ${it.streetType.trim()} ${it.houseNumber.trim()}$building"
                            },
                            date = it.date,
                            startTime = it.startTime,
                            endTime = it.endTime
                        )
                    }
            }

            // This is reached for both success and failure, so the caller always gets the mapped
            // API result, not the cached list.
            outageMessagesResult.map(ResponseMapper2.OUTAGE_MESSAGES)
        } catch (exception: Exception) {
            Timber.e(exception)
            ErrorResult
        }
    }

    suspend fun fetchSystemMessage(): ApiResult<*> {
        return try {
            val systemMessagesResult = apiCall {
                // System messages are fetched on every call and are never cached.
                messagesApi.getSystemMessage(
                    NetworkModel(
                        SystemMessageRequest()
                    )
                )
            }.map(ResponseMapper2.SYSTEM_MESSAGES)
            systemMessagesResult
        } catch (e: Exception) {
            Timber.e(e)
            ErrorResult
        }
    }

    suspend fun saveNotificationSettings(settingsItems: ArrayList<NotificationSettingsItem>): ApiResult<*> = try {
        val notificationSettingsSaveResult = apiCall {
            messagesApi.saveNotificationSettings(
                NetworkModel(
                    NotificationSettingsSaveRequest(
                        ResultsWrapper(
                            results = settingsItems.map {
                                // Items are converted one by one in list order. An empty list
                                // sends an empty results list.
                                NotificationSettingsItemNetworkModel.fromNotificationSettingsItem(it)
                            }
                        )
                    )
                )
            )
        }.map(ResponseMapper2.NOTIFICATION_SETTINGS_ALT)
        notificationSettingsSaveResult
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

}
