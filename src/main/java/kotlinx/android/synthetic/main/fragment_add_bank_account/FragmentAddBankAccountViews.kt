// The views of layout fragment_add_bank_account, as the removed Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_add_bank_account

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.CommonCardView
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.ui.common.EonLoadingView
import hu.renvolio.android.ui.common.partnerview.PartnerView

/**
 * Each of these looks the view up again on every read. requireView throws when the fragment has no
 * view yet or no longer has one.
 */
val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.toolbarLeftIcon: AppCompatImageView get() = requireView().findViewById(R.id.toolbarLeftIcon)
val Fragment.toolbar_title: TextView get() = requireView().findViewById(R.id.toolbar_title)
/**
 * A missing id makes the non-null getter throw.
 */
val Fragment.partnerView: PartnerView get() = requireView().findViewById(R.id.partnerView)
val Fragment.eonInputLayout: EonInputLayout get() = requireView().findViewById(R.id.eonInputLayout)
val Fragment.errorCardView: CommonCardView get() = requireView().findViewById(R.id.errorCardView)
val Fragment.submitButton: Button get() = requireView().findViewById(R.id.submitButton)
/**
 * Typed EonLoadingView here, while the camera dictation layout's loadingView is a ProgressBar.
 * Importing the wrong package's property fails with a cast error.
 */
val Fragment.loadingView: EonLoadingView get() = requireView().findViewById(R.id.loadingView)
