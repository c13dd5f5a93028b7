// The view properties the code reads from layout fragment_photo_dictation_confirmation (in place of the Kotlin Android Extensions plugin).
package kotlinx.android.synthetic.main.fragment_photo_dictation_confirmation

import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import hu.renvolio.android.R

/**
 * Each getter searches the fragment's view at call time. requireView throws when the fragment has
 * no view, and a missing id fails the non-null type.
 */
val Fragment.toolbar: Toolbar
    get() = requireView().findViewById(R.id.toolbar)

val Fragment.toolbarLeftIcon: AppCompatImageView
    get() = requireView().findViewById(R.id.toolbarLeftIcon)

/**
 * titleToolbar is the title text; the toolbar itself is toolbar above.
 */
val Fragment.titleToolbar: TextView
    get() = requireView().findViewById(R.id.titleToolbar)

val Fragment.dictationCard: MaterialCardView
    get() = requireView().findViewById(R.id.dictationCard)

/**
 * Property names match their layout ids as they stand.
 */
val Fragment.zenteToMeterImageView: AppCompatImageView
    get() = requireView().findViewById(R.id.zenteToMeterImageView)

val Fragment.meterId: TextView
    get() = requireView().findViewById(R.id.meterId)

val Fragment.zenteToRegisterIdTitleTextView: TextView
    get() = requireView().findViewById(R.id.zenteToRegisterIdTitleTextView)

val Fragment.zenteToRegisterIdValueTextView: TextView
    get() = requireView().findViewById(R.id.zenteToRegisterIdValueTextView)

val Fragment.dictatedValue: TextView
    get() = requireView().findViewById(R.id.dictatedValue)

/**
 * A real CheckBox, so its isChecked can be read, unlike the image check marks of the e-bill
 * layout.
 */
val Fragment.confirmCheckBox: CheckBox
    get() = requireView().findViewById(R.id.confirmCheckBox)

/**
 * All three buttons are MaterialButtons. Each lookup is separate, so a caller that wires all three
 * runs three searches.
 */
val Fragment.zenteToConfirmButton: MaterialButton
    get() = requireView().findViewById(R.id.zenteToConfirmButton)

val Fragment.zenteToNewReadingButton: MaterialButton
    get() = requireView().findViewById(R.id.zenteToNewReadingButton)

val Fragment.zenteToFixReadingButton: MaterialButton
    get() = requireView().findViewById(R.id.zenteToFixReadingButton)
