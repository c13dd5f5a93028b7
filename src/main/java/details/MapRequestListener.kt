package details

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.EonLoadingView
import hu.renvolio.android.ui.contacts.contactdetails.ContactDetailsFragment

/**
 * Hides the loading overlay of the contact details map once the picture has arrived or failed.
 * Returns false, so Glide still sets the picture (or the error) on the view.
 */
class MapRequestListener(private val fragment: ContactDetailsFragment) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        hideLoading()
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        hideLoading()
        return false
    }

    private fun hideLoading() {
        val view = fragment.view ?: return
        view.findViewById<EonLoadingView>(R.id.contactDetailsMapLoadingView).isVisible = false
        view.findViewById<View>(R.id.contactDetailsMapLoadingBackgroundView).isVisible = false
    }
}
