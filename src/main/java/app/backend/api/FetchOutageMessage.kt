/*
 * Fetches the outage message from the messages API, sending a parameterless request in a
 * NetworkModel.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.message.OutageMessageRequest

suspend fun fetchOutageMessage(messageService: MessagesRepository) =
    messageService.messagesApi.getOutageMessage(
        NetworkModel(
            OutageMessageRequest()
        )
    )
