package hu.renvolio.android.data.network.model.message

import Z3.b_2

/**
 * Reads its text from "RetcodeText", the same key MessageNetworkModel uses for its message.
 */
data class SystemMessageNetworkModel(

    @b_2("Title")
    val title: String,

    @b_2("RetcodeText")
    val message: String,

)
