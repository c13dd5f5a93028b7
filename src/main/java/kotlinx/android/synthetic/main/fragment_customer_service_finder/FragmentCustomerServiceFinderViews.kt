// The view properties the code reads from layout fragment_customer_service_finder (in place of the Kotlin Android Extensions plugin).
package kotlinx.android.synthetic.main.fragment_customer_service_finder

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.ui.common.ErrorView

/**
 * Each read looks the view up again in the fragment's view. requireView throws outside the view's
 * lifetime, and a missing id throws because of the non-null type.
 */
val Fragment.locationInput: EonInputLayout
    get() = requireView().findViewById(R.id.locationInput)

val Fragment.cityOnlyCheckbox: CheckBox
    get() = requireView().findViewById(R.id.cityOnlyCheckbox)

val Fragment.contentRecyclerView: RecyclerView
    get() = requireView().findViewById(R.id.contentRecyclerView)

/**
 * Typed as plain View, so only View members are available without a cast.
 */
val Fragment.customerServiceFinderHeaderContainer: View
    get() = requireView().findViewById(R.id.customerServiceFinderHeaderContainer)

/**
 * Also a plain View, whatever widget the layout uses.
 */
val Fragment.customerServicesFinderSwitchToClosedButton: View
    get() = requireView().findViewById(R.id.customerServicesFinderSwitchToClosedButton)

val Fragment.errorView: ErrorView
    get() = requireView().findViewById(R.id.errorView)

/**
 * Other layouts have a toolbar property with the same name. The imported package decides which
 * declaration applies, though all use R.id.toolbar.
 */
val Fragment.toolbar: Toolbar
    get() = requireView().findViewById(R.id.toolbar)

val Fragment.toolbarLeftIcon: AppCompatImageView
    get() = requireView().findViewById(R.id.toolbarLeftIcon)
