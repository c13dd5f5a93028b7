// The views of layout view_toolbar, as the removed Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.view_toolbar

import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import hu.renvolio.android.R

val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.toolbarLeftIcon: ImageView get() = requireView().findViewById(R.id.toolbarLeftIcon)
val Fragment.toolbarRightIcon: ImageView get() = requireView().findViewById(R.id.toolbarRightIcon)
