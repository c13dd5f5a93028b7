package app.model

import app.cards.CardEventListener
import app.items.button.SimpleButtonListener
import extensions.cardAdapterDelegate

/** The card and button rows of the installment editor and the bank account choice. */
object ViewModelProvider {

    fun cardDelegate(listener: CardEventListener?) = cardAdapterDelegate(listener)

    fun createDelegate(listener: CardEventListener?) = cardAdapterDelegate(listener)

    fun viewModelItem(listener: SimpleButtonListener) = ItemDelegateFactoryProvider(listener)
}

/** The card row of the installment editor; its actions go to listener. */
object StatusItemProvider {

    fun statusItem(listener: CardEventListener?) = cardAdapterDelegate(listener)
}
