// The view properties the code reads from layout fragment_camera_dictation (in place of the Kotlin Android Extensions plugin).
package kotlinx.android.synthetic.main.fragment_camera_dictation

import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.otaliastudios.cameraview.CameraView
import hu.renvolio.android.R

/**
 * Each getter reads from the fragment's view at call time and throws from requireView if there is
 * none, so call them only while the view exists.
 */
val Fragment.camera_view: CameraView
    get() = requireView().findViewById(R.id.camera_view)

/**
 * Snake-case names are the layout ids as they stand.
 */
val Fragment.camera_dictation_toolbar: Toolbar
    get() = requireView().findViewById(R.id.camera_dictation_toolbar)

val Fragment.toolbarLeftIcon: AppCompatImageView
    get() = requireView().findViewById(R.id.toolbarLeftIcon)

val Fragment.toolbar_title_tv: TextView
    get() = requireView().findViewById(R.id.toolbar_title_tv)

val Fragment.toolbarRightIcon: AppCompatImageView
    get() = requireView().findViewById(R.id.toolbarRightIcon)

val Fragment.toolbar_meter_id_tv: TextView
    get() = requireView().findViewById(R.id.toolbar_meter_id_tv)

val Fragment.btn_take_picture: MaterialButton
    get() = requireView().findViewById(R.id.btn_take_picture)

/**
 * A ProgressBar here. Other layouts' loadingView properties have other types, so the import must
 * come from this package.
 */
val Fragment.loadingView: ProgressBar
    get() = requireView().findViewById(R.id.loadingView)
