/*
 * Shows one of several full-page error states, or a message card, inside a ViewFlipper. Child 0
 * holds the image, title, text, button and hints that setType fills for each ErrorType, and child
 * 1 holds the CommonCardView that showError fills. The retry button calls refreshListener and the
 * login button uses navigator; both are read at click time, so they can be set after the type.
 * setType switches the flipper back to child 0, undoing any earlier showError.
 */
package hu.renvolio.android.ui.common

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import hu.renvolio.android.R
import navigator.BackNavigator

class ErrorView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    companion object {
        const val defaultChild = 0
    }

    private val views = mutableMapOf<Int, View>()

    /**
     * Read when the NO_INTERNET retry button is clicked; while it is null the click does nothing.
     */
    @JvmField
    var refreshListener: (() -> Unit)? = null
    @JvmField
    var navigator: BackNavigator? = null

    /**
     * Setting a non-null type runs setType; setting null only stores it and leaves the shown state
     * unchanged. The JVM setter is renamed so it does not clash with the setType(ErrorType)
     * function, and calling that function directly does not update this property.
     */
    var type: ErrorType? = null
        @JvmName("assignType") set(value) {
            field = value
            if (value != null) setType(value)
        }

    fun setRefreshListener(listener: (() -> Unit)?) {
        refreshListener = listener
    }

    fun setNavigator(navigator: BackNavigator?) {
        this.navigator = navigator
    }


    init {
        View.inflate(context, R.layout.error_eon_view, this)

        // The refresh row opens the system wireless settings screen, and it is made visible only
        // for NO_INTERNET. The ?. call skips the listener if the row is not found.
        findCachedView<LinearLayout?>(R.id.refreshLayout)?.setOnClickListener {
            context.startActivity(Intent("android.settings.WIRELESS_SETTINGS"))
        }
        (findCachedView<ViewFlipper>(R.id.error_eon_viewFlipper)).displayedChild = defaultChild
    }

    fun setType(type: ErrorType) {
        (findCachedView<ViewFlipper>(R.id.error_eon_viewFlipper)).displayedChild = defaultChild
        // Every branch sets the button's visibility and listener, the try-again text and the
        // refresh row, so switching type leaves nothing behind from the previous one. Only the
        // branches that show the button set its label.
        when (type) {
            ErrorType.NO_INTERNET -> {
                (findCachedView<AppCompatImageView>(R.id.error_eon_imageView)).setImageResource(R.drawable.ic_eon_no_internet)
                (findCachedView<TextView>(R.id.error_eon_title)).setText(R.string.error_no_internet_title)
                (findCachedView<TextView>(R.id.error_eon_text)).setText(R.string.error_no_internet_text)
                (findCachedView<Button>(R.id.errorViewButton)).visibility = View.VISIBLE
                (findCachedView<Button>(R.id.errorViewButton)).setText(R.string.error_retry_button)
                (findCachedView<Button>(R.id.errorViewButton)).setOnClickListener {
                    refreshListener?.invoke()
                }
                (findCachedView<TextView>(R.id.errorViewTryAgainTextView)).visibility = View.GONE
                (findCachedView<LinearLayout>(R.id.refreshLayout)).visibility = View.VISIBLE
            }
            // UNKNOWN, SERVER_DOWN and MAINTENANCE_BREAK share one layout: no button, its listener
            // cleared, refresh row hidden and try-again text shown. They differ only in image and
            // strings.
            ErrorType.UNKNOWN -> {
                (findCachedView<AppCompatImageView>(R.id.error_eon_imageView)).setImageResource(R.drawable.ic_eon_error_too_many_requests)
                (findCachedView<TextView>(R.id.error_eon_title)).setText(R.string.error_retry_later_title)
                (findCachedView<TextView>(R.id.error_eon_text)).setText(R.string.error_retry_later_text)
                (findCachedView<Button>(R.id.errorViewButton)).visibility = View.GONE
                (findCachedView<Button>(R.id.errorViewButton)).setOnClickListener(null)
                (findCachedView<LinearLayout>(R.id.refreshLayout)).visibility = View.GONE
                (findCachedView<TextView>(R.id.errorViewTryAgainTextView)).visibility = View.VISIBLE
            }
            ErrorType.SERVER_DOWN -> {
                (findCachedView<AppCompatImageView>(R.id.error_eon_imageView)).setImageResource(R.drawable.ic_eon_error_technical)
                (findCachedView<TextView>(R.id.error_eon_title)).setText(R.string.error_technical_title)
                (findCachedView<TextView>(R.id.error_eon_text)).setText(R.string.error_technical_text)
                (findCachedView<Button>(R.id.errorViewButton)).visibility = View.GONE
                (findCachedView<Button>(R.id.errorViewButton)).setOnClickListener(null)
                (findCachedView<LinearLayout>(R.id.refreshLayout)).visibility = View.GONE
                (findCachedView<TextView>(R.id.errorViewTryAgainTextView)).visibility = View.VISIBLE
            }
            // Its button leads to sign-in instead of retrying.
            ErrorType.LOGIN_NEEDED -> {
                (findCachedView<AppCompatImageView>(R.id.error_eon_imageView)).setImageResource(R.drawable.ic_eon_error_email_not_confirmed)
                (findCachedView<TextView>(R.id.error_eon_title)).setText(R.string.error_email_confirmation_title)
                (findCachedView<TextView>(R.id.error_eon_text)).setText(R.string.error_email_confirmation_text)
                (findCachedView<Button>(R.id.errorViewButton)).visibility = View.VISIBLE
                (findCachedView<Button>(R.id.errorViewButton)).setText(R.string.error_login_button)
                (findCachedView<Button>(R.id.errorViewButton)).setOnClickListener {
                    // With no navigator set, the click does nothing.
                    navigator?.to(R.id.navigation_signInFragment)
                }
                (findCachedView<TextView>(R.id.errorViewTryAgainTextView)).visibility = View.GONE
                (findCachedView<LinearLayout>(R.id.refreshLayout)).visibility = View.GONE
            }
            ErrorType.MAINTENANCE_BREAK -> {
                (findCachedView<AppCompatImageView>(R.id.error_eon_imageView)).setImageResource(R.drawable.ic_eon_error_server_maintenance)
                (findCachedView<TextView>(R.id.error_eon_title)).setText(R.string.error_server_maintenance_title)
                (findCachedView<TextView>(R.id.error_eon_text)).setText(R.string.error_server_maintenance_text)
                (findCachedView<Button>(R.id.errorViewButton)).visibility = View.GONE
                (findCachedView<Button>(R.id.errorViewButton)).setOnClickListener(null)
                (findCachedView<LinearLayout>(R.id.refreshLayout)).visibility = View.GONE
                (findCachedView<TextView>(R.id.errorViewTryAgainTextView)).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Child 1 stays shown until the next setType; the type property is not changed here.
     */
    fun showError(message: String) {
        (findCachedView<ViewFlipper>(R.id.error_eon_viewFlipper)).displayedChild = 1
        (findCachedView<CommonCardView>(R.id.error_eon_cardView)).message = message
    }

    // Looks a child view up by id once and caches it; yields null when the id is not found
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findCachedView(id: Int): T {
        // A miss is not stored, so a missing id is looked up again on every call.
        var view = views[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                views[id] = view
            }
        }
        return view as T
    }
}
