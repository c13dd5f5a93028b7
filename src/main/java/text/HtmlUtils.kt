package text

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** HTML text (a server message) as styled text; flags as HtmlCompat takes them. */
object HtmlUtils {
    fun fromHtml(html: String, flags: Int): Spanned = HtmlCompat.fromHtml(html, flags)
}
