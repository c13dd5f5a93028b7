// The views of layout fragment_billing, as the removed Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_billing

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.ErrorView

/**
 * Every read calls requireView, so use these only between onCreateView and onDestroyView. Each
 * read repeats the lookup.
 */
val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.toolbarTitle: TextView get() = requireView().findViewById(R.id.toolbarTitle)
val Fragment.contentRecyclerView: RecyclerView get() = requireView().findViewById(R.id.contentRecyclerView)
val Fragment.errorView: ErrorView get() = requireView().findViewById(R.id.errorView)
/**
 * Typed LinearLayout; a view of another class under this id would fail the cast in the getter.
 */
val Fragment.selectedBillsGroup: LinearLayout get() = requireView().findViewById(R.id.selectedBillsGroup)
val Fragment.selectedBillsTotal: TextView get() = requireView().findViewById(R.id.selectedBillsTotal)
/**
 * A missing id makes the getter throw, since findViewById's null meets a non-null type.
 */
val Fragment.selectedBillsPayButton: Button get() = requireView().findViewById(R.id.selectedBillsPayButton)
