package app.model

import android.view.View
import android.widget.TextView

object LoadingViewUtils {

    @JvmStatic
    fun showLoading(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hideLoading(view: View) {
        view.visibility = View.GONE
    }

    /** Reads the view out to accessibility services: its description, or for a text view its text. */
    @JvmStatic
    fun announce(view: View) {
        (view.contentDescription ?: (view as? TextView)?.text)?.let { view.announceForAccessibility(it) }
    }
}
