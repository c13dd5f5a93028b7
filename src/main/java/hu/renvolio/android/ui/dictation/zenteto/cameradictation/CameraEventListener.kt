package hu.renvolio.android.ui.dictation.zenteto.cameradictation

import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import extensions.findNavigator
import hu.renvolio.android.ui.dictation.zenteto.cameradictation.cameradictationedit.CameraDictationEditFragment

/** Takes the camera's picture to the selected dictation and opens the screen where its value is typed. */
class CameraEventListener(private val fragment: CameraDictationFragment) : CameraListener() {

    override fun onPictureTaken(result: PictureResult) {
        result.toBitmap { bitmap ->
            fragment.selectedDictation.image = bitmap
            fragment.findNavigator()?.navigate(
                CameraDictationEditFragment.newInstance(fragment.zenteToData, fragment.selectedDictation)
            )
        }
    }
}
