// The views of layout fragment_new_password_result, as the removed Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_new_password_result

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import hu.renvolio.android.R

val Fragment.nextButton: Button get() = requireView().findViewById(R.id.nextButton)
val Fragment.mainToolbarCenterText: TextView get() = requireView().findViewById(R.id.mainToolbarCenterText)
