// The views of layout fragment_ebill_change_billing_method, as the removed Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_ebill_change_billing_method

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.CommonCardView
import hu.renvolio.android.ui.common.EonLoadingView
import hu.renvolio.android.ui.common.partnerview.PartnerView

/**
 * Every getter repeats findViewById on the fragment's current view, so no stale view is held.
 * requireView throws before onCreateView or after onDestroyView.
 */
val Fragment.constraintLayout: ConstraintLayout get() = requireView().findViewById(R.id.constraintLayout)
val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.toolbarLeftIcon: AppCompatImageView get() = requireView().findViewById(R.id.toolbarLeftIcon)
val Fragment.toolbarTitle: TextView get() = requireView().findViewById(R.id.toolbarTitle)
val Fragment.partnerView: PartnerView get() = requireView().findViewById(R.id.partnerView)
val Fragment.nestedScrollView: NestedScrollView get() = requireView().findViewById(R.id.nestedScrollView)
val Fragment.paperBasedContainer: LinearLayout get() = requireView().findViewById(R.id.paperBasedContainer)
/**
 * Despite the name, this is an AppCompatImageView, not a CheckBox, so it has no checked state of
 * its own and is handled as an image.
 */
val Fragment.paperBasedCheckbox: AppCompatImageView get() = requireView().findViewById(R.id.paperBasedCheckbox)
val Fragment.eBillContainer: LinearLayout get() = requireView().findViewById(R.id.eBillContainer)
/**
 * Also an image, like paperBasedCheckbox.
 */
val Fragment.eBillCheckbox: AppCompatImageView get() = requireView().findViewById(R.id.eBillCheckbox)
/**
 * findViewById returns the first view with an id, so each id should appear only once in the
 * layout.
 */
val Fragment.eBillBannerMessageTextView: TextView get() = requireView().findViewById(R.id.eBillBannerMessageTextView)
val Fragment.explanation: TextView get() = requireView().findViewById(R.id.explanation)
/**
 * A CommonCardView, as in the bank account and user id layouts.
 */
val Fragment.errorCardView: CommonCardView get() = requireView().findViewById(R.id.errorCardView)
val Fragment.buttonChange: Button get() = requireView().findViewById(R.id.buttonChange)
/**
 * EonLoadingView here, while camera dictation's loadingView is a ProgressBar; the import picks the
 * type.
 */
val Fragment.loadingView: EonLoadingView get() = requireView().findViewById(R.id.loadingView)
