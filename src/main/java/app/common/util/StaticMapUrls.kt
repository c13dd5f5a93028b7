package app.common.util

import android.net.Uri

/**
 * Where the static map pictures of customer-service offices come from. Both are settings (system
 * properties) so that runs can point them at a server on this machine:
 * - eon.maps.url: the static map endpoint, with the production host as default,
 * - eon.maps.key: the API key sent with every request.
 */
object StaticMapUrls {
    @JvmField
    val apiKey: Lazy<String> = lazy { System.getProperty("eon.maps.key", "") }

    @JvmStatic
    fun baseUriBuilder(): Uri.Builder =
        Uri.parse(System.getProperty("eon.maps.url", "https://maps.googleapis.com/maps/api/staticmap")).buildUpon()
}
