package app.callbacks

import android.view.View
import app.cards.CardEventListener
import app.cards.CardPresentationModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import kotlin.jvm.internal.Lambda

/**
 * Merged callback: kind 8 is the close button of a card row (the card goes to the captured
 * listener); kind 9 is a kotlin-reflect lazy annotation loader that the app never runs.
 */
class CloseListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val holder: Any?,
) : Lambda<Any?>(0), () -> Any?, View.OnClickListener {

    override fun onClick(view: View) {
        (target as CardEventListener).onCardClosed(
            (holder as AdapterDelegateLayoutContainerViewHolder<*>).item as CardPresentationModel
        )
    }

    override fun invoke(): Any? =
        throw UnsupportedOperationException("kotlin-reflect enum entry annotations are not loaded in this build")
}
