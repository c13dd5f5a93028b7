package helpers

import app.cards.CardEventListener
import extensions.cardAdapterDelegate

/** The card row of the e-bill lists; its actions go to listener, when there is one. */
object OptionalDelegateProvider {

    fun provideViewModel(listener: CardEventListener?) = cardAdapterDelegate(listener)
}
