// The views of layout view_address_autocomplete_selector, as the removed Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.view_address_autocomplete_selector.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.EonInputLayout

val View.inputLayout: EonInputLayout get() = findViewById(R.id.inputLayout)
val View.autocompleteRecyclerView: RecyclerView get() = findViewById(R.id.autocompleteRecyclerView)
val View.autocompleteStartTypingTextView: TextView get() = findViewById(R.id.autocompleteStartTypingTextView)
val View.addressTextView: TextView get() = findViewById(R.id.addressTextView)
