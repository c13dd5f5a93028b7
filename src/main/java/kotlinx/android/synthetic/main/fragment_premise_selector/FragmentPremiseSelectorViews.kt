// The view properties the code reads from layout fragment_premise_selector (in place of the Kotlin Android Extensions plugin).
package kotlinx.android.synthetic.main.fragment_premise_selector

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.ErrorView

/**
 * eonToolbar is this layout's toolbar id. Other layouts use R.id.toolbar, so their toolbar
 * properties will not find it here.
 */
val Fragment.eonToolbar: Toolbar
    get() = requireView().findViewById(R.id.eonToolbar)

val Fragment.toolbarLeftIcon: AppCompatImageView
    get() = requireView().findViewById(R.id.toolbarLeftIcon)

val Fragment.toolbarTitle: TextView
    get() = requireView().findViewById(R.id.toolbarTitle)

/**
 * Each read repeats findViewById in the fragment's view; requireView throws when there is none.
 */
val Fragment.contentRecyclerView: RecyclerView
    get() = requireView().findViewById(R.id.contentRecyclerView)

/**
 * A missing id throws at the non-null return.
 */
val Fragment.errorView: ErrorView
    get() = requireView().findViewById(R.id.errorView)
