// The views of layout fragment_set_bank_account, as the removed Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_set_bank_account

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.EonLoadingView

/**
 * Each getter calls requireView(), so reading it before the fragment's view exists or after the
 * view is destroyed throws IllegalStateException. Every read repeats the findViewById lookup, and
 * nothing is cached.
 */
val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.toolbarLeftIcon: AppCompatImageView get() = requireView().findViewById(R.id.toolbarLeftIcon)
val Fragment.toolbarTitleTextView: TextView get() = requireView().findViewById(R.id.toolbarTitleTextView)
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
val Fragment.confirmButton: Button get() = requireView().findViewById(R.id.confirmButton)
val Fragment.scrollDownImageView: AppCompatImageView get() = requireView().findViewById(R.id.scrollDownImageView)
/**
 * This package types loadingView as EonLoadingView, while the marketing statement package declares
 * the same name as a plain View. The import decides which one a fragment reads.
 */
val Fragment.loadingView: EonLoadingView get() = requireView().findViewById(R.id.loadingView)
