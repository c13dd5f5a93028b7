package hu.renvolio.android.data.network

/**
 * The network module: its providers are the factories in app.network.di. The hosts they reach are
 * settings (system properties) with the production values as defaults, so that runs and tests can
 * point the app at a server on this machine:
 * - eon.service.url: base URL of the service (every POST endpoint),
 * - eon.web.url: base URL of the web host (privacy-policy files),
 * - eon.probe.address: host:port that the reachability probe connects to,
 * - eon.portal.url: base URL of the customer portal (payment status page).
 */
class NetworkModule {

    companion object {
        @JvmStatic
        fun serviceUrl(): String =
            System.getProperty("eon.service.url", "https://service.example/sap/opu/odata/sap/ZWB5_ONLINE_SRV/")

        @JvmStatic
        fun webUrl(): String = System.getProperty("eon.web.url", "https://www.web.example")

        @JvmStatic
        fun portalUrl(): String = System.getProperty("eon.portal.url", "https://portal.example/")

        @JvmStatic
        fun probeAddress(): String = System.getProperty("eon.probe.address", "8.8.8.8:53")
    }
}
