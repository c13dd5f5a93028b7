package hu.renvolio.android.data.network.model.version

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Asks for the current versions; they come back in Versions.
 */
class VersionRequest(guid: String) : NetworkRequestBaseModel(guid) {

    private val Versions: ResultsWrapper<Nothing> = ResultsWrapper()
}
