// The views of layout view_eon_input_layout, as the removed Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.view_eon_input_layout.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import hu.renvolio.android.R

// The input layout inflates view_input, whose edit text is inputLayoutEditText.
val View.etInputText: EditText get() = findViewById(R.id.inputLayoutEditText)
val View.inputLayoutRightIcon: ImageView get() = findViewById(R.id.inputLayoutRightIcon)
val View.inputEditText: EditText get() = findViewById(R.id.inputLayoutEditText)
