package helpers

import android.view.View
import androidx.fragment.app.Fragment
import hu.renvolio.android.R

/** Hides the screen's loading view, when it has one. */
fun Fragment.hideLoading() {
    view?.findViewById<View>(R.id.loadingView)?.visibility = View.GONE
}
