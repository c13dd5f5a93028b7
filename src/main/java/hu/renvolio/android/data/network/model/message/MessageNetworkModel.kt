package hu.renvolio.android.data.network.model.message

import Z3.b_2

/**
 * Open so other message models can extend it. All four fields are non-null Strings.
 */
open class MessageNetworkModel(

    @b_2("Retcode")
    val code: String,

    @b_2("RetcodeText")
    val message: String,

    @b_2("Severity")
    val severity: String,

    @b_2("Id")
    val id: String,

)
