// The views of layout fragment_profile_address_autocomplete, as the removed Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_profile_address_autocomplete.view

import android.view.View
import android.widget.ImageView
import android.widget.ViewFlipper
import androidx.appcompat.widget.Toolbar
import hu.renvolio.android.R

// The three pages are the includes the picker's listeners look up as its input layout containers.

val View.countrySelectorLayout: View get() = findViewById(R.id.countryInputLayoutContainer)
val View.zipCodeSelectorLayout: View get() = findViewById(R.id.zipCodeInputLayoutContainer)
val View.streetSelectorLayout: View get() = findViewById(R.id.streetInputLayoutContainer)
val View.toggleContainer: ViewFlipper get() = findViewById(R.id.toggleContainer)
val View.errorView: View get() = findViewById(R.id.errorView)
val View.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val View.toolbarLeftIcon: ImageView get() = findViewById(R.id.toolbarLeftIcon)
