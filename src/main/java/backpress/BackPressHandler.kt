package backpress

/** A screen that decides about the back press first; false lets the activity go back. */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
