package extensions

import app.cards.CardEventListener
import app.model.ServiceProvider

/** The spacer row under each premise of the premise selectors. */
object FooterRowBinder {
    fun provideDelegate() = ServiceProvider.delegate()
}

/** The message card row of the premise selector; its actions go to the listener. */
object ItemDelegateProvider {
    fun provideDelegate(listener: CardEventListener?) = cardAdapterDelegate(listener)
}
