// The views of layout fragment_new_password, as the removed Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_new_password

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.ui.common.ErrorView

/**
 * Finds the view anew on every read, taking T from the property's type. requireView throws once
 * the fragment's view is gone.
 */
private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

val Fragment.newPassword: EonInputLayout get() = find(R.id.newPassword)
val Fragment.newPasswordConfirm: EonInputLayout get() = find(R.id.newPasswordConfirm)
val Fragment.errorView: ErrorView get() = find(R.id.errorView)
/**
 * Plain View types give only View members, such as visibility.
 */
val Fragment.formFields: View get() = find(R.id.formFields)
val Fragment.privacyPolicyLoadingView: View get() = find(R.id.privacyPolicyLoadingView)
val Fragment.submitButton: Button get() = find(R.id.submitButton)
val Fragment.mainToolbar: Toolbar get() = find(R.id.mainToolbar)
val Fragment.mainToolbarCenterText: TextView get() = find(R.id.mainToolbarCenterText)
/**
 * ImageView here, while several other layouts type toolbarLeftIcon as AppCompatImageView. All of
 * them match R.id.toolbarLeftIcon, so the import decides the type.
 */
val Fragment.toolbarLeftIcon: ImageView get() = find(R.id.toolbarLeftIcon)
val Fragment.toolbarRightIcon: ImageView get() = find(R.id.toolbarRightIcon)
