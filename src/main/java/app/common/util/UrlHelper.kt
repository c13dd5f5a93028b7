package app.common.util

import prefs.UserPreferences

/** Builds the customer portal's links from the logged-in profile's data. */
class UrlHelper(val dataSource: UrlDataSource)

/** The profile data the portal links carry: the profile's guid, as stored at login. */
class UrlDataSource(private val userPreferences: UserPreferences) {
    val profileGuid: String?
        get() = userPreferences.guid
}
