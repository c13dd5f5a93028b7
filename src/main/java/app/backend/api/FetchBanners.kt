/*
 * Fetches banners from the messages API with a request that carries no parameters.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.message.GetBannersRequest

suspend fun fetchBanners(messageService: MessagesRepository) =
    messageService.messagesApi.getBanners(
        NetworkModel(
            GetBannersRequest()
        )
    )
