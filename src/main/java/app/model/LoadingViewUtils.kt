package app.model

import android.view.View

/** Shows and hides a loading view in place of the content it stands for. */
object LoadingViewUtils {

    @JvmStatic
    fun showLoading(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hideLoading(view: View) {
        view.visibility = View.GONE
    }
}
