// The views of layout fragment_ebill_cancel_confirmation, as the removed Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_ebill_cancel_confirmation.view

import android.view.View
import android.widget.Button
import hu.renvolio.android.R

val View.cancelButton: Button get() = findViewById(R.id.cancelButton)
val View.confirmButton: Button get() = findViewById(R.id.confirmButton)
