package app.model

import adapter.ListItem
import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import app.cards.CardEventListener
import app.cards.HolderBinder
import app.items.button.SimpleButtonItem
import app.items.button.SimpleButtonListener
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import extensions.cardAdapterDelegate
import hu.renvolio.android.R

/** The card row of the installment lists; its actions go to listener, when there is one. */
fun ListenerItemProvider(listener: CardEventListener?) = cardAdapterDelegate(listener)

/** The section header row of the installment lists. */
fun BillingSectionProvider() = BillingModuleProvider.delegate()

/** The button row of the installment lists; a tap goes to listener. */
fun ItemDelegateFactoryProvider(listener: SimpleButtonListener) =
    adapterDelegate<SimpleButtonItem, ListItem>(R.layout.item_simple_button) {
        findViewById<Button>(R.id.button).setOnClickListener { listener.onSimpleButtonClicked(item) }
        bind(HolderBinder(this, 6))
    }

/** Business partners have no installment billing: the main screen is closed. */
fun Fragment.finishMainActivityWithNotLegalEntityError() {
    activity?.run {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
