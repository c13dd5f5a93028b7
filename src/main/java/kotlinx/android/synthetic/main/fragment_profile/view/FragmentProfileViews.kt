// The views of layout fragment_profile, as the removed Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_profile.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.ErrorView

/**
 * These take a View receiver, not a Fragment. findViewById searches that view and its descendants,
 * so call them on the inflated profile layout's root or on a parent of the wanted view.
 */
val View.appBar: View get() = findViewById(R.id.appBar)
/**
 * appBar and appBarLayout are two separate ids; the first is typed as plain View.
 */
val View.appBarLayout: AppBarLayout get() = findViewById(R.id.appBarLayout)
val View.errorView: ErrorView get() = findViewById(R.id.errorView)
val View.imageViewMenu: ImageView get() = findViewById(R.id.imageViewMenu)
val View.imageViewProfileIcon: ImageView get() = findViewById(R.id.imageViewProfileIcon)
val View.recyclerViewMenu: RecyclerView get() = findViewById(R.id.recyclerViewMenu)
val View.textViewGreeting: TextView get() = findViewById(R.id.textViewGreeting)
val View.textViewHello: TextView get() = findViewById(R.id.textViewHello)
val View.textViewLastName: TextView get() = findViewById(R.id.textViewLastName)
val View.textViewProfileIcon: TextView get() = findViewById(R.id.textViewProfileIcon)
val View.toolbar: Toolbar get() = findViewById(R.id.toolbar)
/**
 * A ViewFlipper, so callers can switch its displayed child. A missing id throws at the non-null
 * return.
 */
val View.viewFlipper: ViewFlipper get() = findViewById(R.id.viewFlipper)
