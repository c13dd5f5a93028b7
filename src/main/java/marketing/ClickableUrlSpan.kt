package marketing

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment

/** A link in the consent text: a tap opens [url] in the browser. */
open class ClickableUrlSpan(private val fragment: Fragment, private val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        val address = if (url.startsWith("http")) url else "https://$url"
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
    }
}

/** The business footer's second link. */
class ClickableSecondUrlSpan(fragment: Fragment, url: String) : ClickableUrlSpan(fragment, url)

/** The private partners' footer link. */
class ClickableUrlOnlySpan(fragment: Fragment, url: String) : ClickableUrlSpan(fragment, url)
