package hu.renvolio.android.data.network.model.config

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel

/**
 * Response holding a single string, tagged with the name "Value".
 */
data class ConfigResult(
        @b_2("Value") val value: String) : NetworkResponseBaseModel()
