package app.dictation3

import hu.renvolio.android.domain.model.Dictation
import app.dictation3.ZenteToData
import hu.renvolio.android.ui.dictation.zenteto.ZenteToFragment
import permissions.dispatcher.GrantableRequest

/** Holds the meter chosen for a camera reading until the camera permission is answered (code 6). */
class CameraDictationPermissionRequest(
    private val fragment: ZenteToFragment,
    private val zenteToData: ZenteToData,
    private val selectedDictation: Dictation
) : GrantableRequest {

    override fun grant() {
        fragment.startCameraDictation(zenteToData, selectedDictation)
    }

    override fun proceed() {
        fragment.requestPermissions(ZenteToPermissions.cameraPermissions, 6)
    }

    override fun cancel() {
    }
}

/** The camera permission asked for an automatic reading of the remaining meters (code 7). */
class DetectionPermissionRequest(private val fragment: ZenteToFragment) : GrantableRequest {

    override fun grant() {
        fragment.startDetection()
    }

    override fun proceed() {
        fragment.requestPermissions(ZenteToPermissions.startDetectionPermissions, 7)
    }

    override fun cancel() {
    }
}
