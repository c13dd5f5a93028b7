// The view properties the code reads from layout manual_dictation_dispatch_fragment (in place of the Kotlin Android Extensions plugin).
package kotlinx.android.synthetic.main.manual_dictation_dispatch_fragment

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.CommonCardView

/**
 * findViewById takes its type from the property's declared type, so if the view with this id is of
 * another class, the read throws ClassCastException. As with every getter here, requireView()
 * throws when the fragment has no view, and each read looks the view up again.
 */
val Fragment.dictationLoadingView: MaterialCardView
    get() = requireView().findViewById(R.id.dictationLoadingView)

/**
 * The success, error and no-internet cards share the CommonCardView type, while the loading and
 * send cards are plain MaterialCardViews.
 */
val Fragment.dictationSuccessfulCardView: CommonCardView
    get() = requireView().findViewById(R.id.dictationSuccessfulCardView)

val Fragment.dictationErrorCardView: CommonCardView
    get() = requireView().findViewById(R.id.dictationErrorCardView)

val Fragment.premiseSectionTitleTextView: TextView
    get() = requireView().findViewById(R.id.premiseSectionTitleTextView)

/**
 * Typed only as View, so callers get just View members unless they cast it themselves.
 */
val Fragment.premiseBackgroundView: View
    get() = requireView().findViewById(R.id.premiseBackgroundView)

val Fragment.premiseAddressTextView: TextView
    get() = requireView().findViewById(R.id.premiseAddressTextView)

val Fragment.premiseTypeIcon: AppCompatImageView
    get() = requireView().findViewById(R.id.premiseTypeIcon)

val Fragment.premiseTypeTextView: TextView
    get() = requireView().findViewById(R.id.premiseTypeTextView)

val Fragment.sendDictationCardView: MaterialCardView
    get() = requireView().findViewById(R.id.sendDictationCardView)

val Fragment.sendButton: Button
    get() = requireView().findViewById(R.id.sendButton)

val Fragment.resendButton: Button
    get() = requireView().findViewById(R.id.resendButton)

val Fragment.backToDictationButton: Button
    get() = requireView().findViewById(R.id.backToDictationButton)

val Fragment.noInternetCardView: CommonCardView
    get() = requireView().findViewById(R.id.noInternetCardView)

/**
 * toolbarLeftIcon and toolbar are declared under the same names in other synthetic packages,
 * sometimes with other types. The import decides which property a fragment gets.
 */
val Fragment.toolbarLeftIcon: AppCompatImageView
    get() = requireView().findViewById(R.id.toolbarLeftIcon)

val Fragment.toolbar: Toolbar
    get() = requireView().findViewById(R.id.toolbar)

/**
 * This layout's title id is toolbarTitle, while the bank account layout uses toolbarTitleTextView,
 * so each getter only works on the layout that has its id.
 */
val Fragment.toolbarTitle: TextView
    get() = requireView().findViewById(R.id.toolbarTitle)

val Fragment.sendRecyclerView: RecyclerView
    get() = requireView().findViewById(R.id.sendRecyclerView)
