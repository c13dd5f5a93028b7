// The views of layout marketing_statement_fragment, as the removed Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.marketing_statement_fragment

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.ErrorView
import hu.renvolio.android.ui.common.ExpandableView
import hu.renvolio.android.ui.common.partnerview.PartnerView

/**
 * T is inferred from the declared type of the getter that calls it, and a view of another class
 * fails the cast at that read. requireView() throws IllegalStateException when the fragment has no
 * view, and every call repeats the lookup.
 */
private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

val Fragment.checkBoxAll: CheckBox get() = find(R.id.checkBoxAll)
val Fragment.checkBoxMarketResearch: CheckBox get() = find(R.id.checkBoxMarketResearch)
val Fragment.checkBoxSweepstake: CheckBox get() = find(R.id.checkBoxSweepstake)
val Fragment.checkBoxOffer: CheckBox get() = find(R.id.checkBoxOffer)
val Fragment.checkBoxElectronic: CheckBox get() = find(R.id.checkBoxElectronic)
val Fragment.checkBoxPhone: CheckBox get() = find(R.id.checkBoxPhone)
val Fragment.checkBoxPost: CheckBox get() = find(R.id.checkBoxPost)
val Fragment.buttonSubmit: Button get() = find(R.id.buttonSubmit)
val Fragment.buttonDecline: Button get() = find(R.id.buttonDecline)
/**
 * A ViewFlipper shows one child at a time, chosen through displayedChild.
 */
val Fragment.viewFlipper: ViewFlipper get() = find(R.id.viewFlipper)
/**
 * Plain View here, while the bank account package declares loadingView as EonLoadingView.
 */
val Fragment.loadingView: View get() = find(R.id.loadingView)
/**
 * A ConstraintLayout Group passes its visibility and elevation on to every view it references, so
 * one call here shows or hides all of them.
 */
val Fragment.marketingStatementReadyGroup: Group get() = find(R.id.marketingStatementReadyGroup)
val Fragment.textViewLoading: TextView get() = find(R.id.textViewLoading)
val Fragment.viewPartnerSelector: PartnerView get() = find(R.id.viewPartnerSelector)
val Fragment.viewPartnerSelectorExpandableView: ExpandableView get() = find(R.id.viewPartnerSelectorExpandableView)
val Fragment.textViewCheckTitleText: TextView get() = find(R.id.textViewCheckTitleText)
val Fragment.textViewCheckText: TextView get() = find(R.id.textViewCheckText)
val Fragment.cardViewContent: View get() = find(R.id.cardViewContent)
/**
 * The profile editor package declares an errorView of the same type, so the import decides which
 * one a fragment reads.
 */
val Fragment.errorView: ErrorView get() = find(R.id.errorView)
val Fragment.textViewToolbarTitle: TextView get() = find(R.id.textViewToolbarTitle)
val Fragment.viewToolbar: Toolbar get() = find(R.id.viewToolbar)
/**
 * Typed as ImageView here and as AppCompatImageView in the bank account and dictation packages.
 */
val Fragment.toolbarLeftIcon: ImageView get() = find(R.id.toolbarLeftIcon)
