// The view properties the code reads from layout fragment_dictation (in place of the Kotlin Android Extensions plugin).
package kotlinx.android.synthetic.main.fragment_dictation

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.ErrorView

/**
 * Each read looks the view up afresh; requireView throws when the fragment has no view.
 */
val Fragment.contentRecyclerView: RecyclerView
    get() = requireView().findViewById(R.id.contentRecyclerView)

/**
 * A view of another type under this id fails the getter's cast to ErrorView.
 */
val Fragment.errorView: ErrorView
    get() = requireView().findViewById(R.id.errorView)

val Fragment.toolbar: Toolbar
    get() = requireView().findViewById(R.id.toolbar)

/**
 * A snake-case name, as the layout id stands.
 */
val Fragment.toolbar_title: TextView
    get() = requireView().findViewById(R.id.toolbar_title)

val Fragment.toolbarLeftIcon: AppCompatImageView
    get() = requireView().findViewById(R.id.toolbarLeftIcon)
