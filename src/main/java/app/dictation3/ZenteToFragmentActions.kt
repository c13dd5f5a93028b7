package app.dictation3

import hu.renvolio.android.ui.dictation.zenteto.ZenteToFragment

/** The "new reading" action of the photo reading's warning and validation dialogs. */
object ZenteToFragmentActions {

    /** Asks for the camera again, which restarts the reading of the remaining meters. */
    @JvmStatic
    fun run(fragment: ZenteToFragment) = ZenteToPermissions.requestCameraPermission(fragment)
}
