package hu.renvolio.android.data.network.model.version

import Z3.b_2

/**
 * Version is kept as a String here, so nothing parses or compares it numerically.
 */
data class VersionNetworkModel(
    @b_2("Type") val type: String,
    @b_2("Version") val version: String)
