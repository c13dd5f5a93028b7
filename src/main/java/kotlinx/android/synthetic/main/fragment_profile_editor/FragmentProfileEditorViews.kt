// The views of layout fragment_profile_editor, as the removed Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_profile_editor

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.ErrorView

val Fragment.tvHeading: TextView get() = requireView().findViewById(R.id.tvHeading)
val Fragment.contentRecyclerView: RecyclerView get() = requireView().findViewById(R.id.contentRecyclerView)
val Fragment.errorView: ErrorView get() = requireView().findViewById(R.id.errorView)
