package hu.renvolio.android.ui.common

import android.content.Context
import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.cards.CardPresentationModel
import com.google.android.material.card.MaterialCardView
import hu.renvolio.android.R

/**
 * The app's message card: an optional icon, title and message, an optional close icon and action
 * row. A click anywhere on the card runs onCardClick.
 */
class CommonCardView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    private val views = mutableMapOf<Int, View>()

    /** Runs when the card is clicked; null leaves the click without effect. */
    @JvmField
    var onCardClick: (() -> Unit)? = null

    var message: CharSequence?
        get() = findCachedView<TextView>(R.id.commonCardMessageTextView).text
        @JvmName("assignMessage") set(value) = setMessage(value)

    init {
        View.inflate(context, R.layout.view_common_card, this)
        setOnClickListener { onCardClick?.invoke() }
    }

    fun setTitle(title: CharSequence?) {
        findCachedView<TextView>(R.id.commonCardTitleTextView).apply {
            text = title
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun setMessage(message: CharSequence?) {
        findCachedView<TextView>(R.id.commonCardMessageTextView).apply {
            text = message
            visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /** A message with links: the links take clicks. */
    fun setSpannedContent(content: CharSequence?) {
        setMessage(content)
        findCachedView<TextView>(R.id.commonCardMessageTextView).movementMethod = LinkMovementMethod.getInstance()
    }

    fun setIcon(icon: Int?) {
        findCachedView<AppCompatImageView>(R.id.commonCardImageView).apply {
            if (icon == null) {
                visibility = View.GONE
            } else {
                setImageResource(icon)
                visibility = View.VISIBLE
            }
        }
    }

    /** Shows the close icon; a click on it goes to the listener. */
    fun setCloseListener(listener: OnClickListener?) {
        findCachedView<AppCompatImageView>(R.id.commonCardCloseImageView).apply {
            setOnClickListener(listener)
            visibility = if (listener == null) View.GONE else View.VISIBLE
        }
    }

    fun show(show: Boolean) {
        // Ends a fade-out (util.hide(true)) still running, which would hide the card again when it ends.
        animate().cancel()
        visibility = if (show) View.VISIBLE else View.GONE
    }

    fun findImageView(id: Int): AppCompatImageView = findCachedView(id)

    fun bind(model: CardPresentationModel) {
        setTitle(model.titleResId?.let { context.getString(it) } ?: model.title)
        if (model.spannedContent != null) setSpannedContent(model.spannedContent) else setMessage(model.message)
        setIcon(model.icon)
        model.iconTint?.let {
            findCachedView<AppCompatImageView>(R.id.commonCardImageView).imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, it))
        }
        findCachedView<AppCompatImageView>(R.id.commonCardCloseImageView).visibility =
            if (model.canBeClosed) View.VISIBLE else View.GONE
        findCachedView<LinearLayout>(R.id.internalButton).visibility =
            if (model.callToActionTitle == null) View.GONE else View.VISIBLE
        findCachedView<TextView>(R.id.commonCardButtonTextView).text = model.callToActionTitle
    }

    // Looks a child view up by id once and caches it
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findCachedView(id: Int): T {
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
