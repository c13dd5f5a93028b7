package app.login.flow

/**
 * A screen shown without the bottom bar and with the drawer locked. It may take the back press:
 * true when it handled it.
 */
interface BackPressable {
    fun onBackPressed(): Boolean = false
}
