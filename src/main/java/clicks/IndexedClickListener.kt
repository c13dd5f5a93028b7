package clicks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.addressautocomplete.AddressSuggestionAdapter
import app.billing.BillingActionListener
import app.billing.BillingPositionItem
import app.addressautocomplete.AddressSuggestionViewHolder
import app.cards.CardEventListener
import app.cards.CardPresentationModel
import app.customerservice.CustomerServiceListener
import app.customerservice.ReadyState
import app.ebill.accounts.EBillBankAccountItem
import app.items.button.SimpleButtonItem
import app.items.button.SimpleButtonListener
import app.meter.dictation.ZenteToMeterPresentationModel
import profilemenu.SettingsItem
import billing.bills.BillDetailsButton
import premiserow.PremiseRowItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.renvolio.android.ui.billing.BillingFragment
import hu.renvolio.android.ui.billing.bratalor.BrataLorFragment
import hu.renvolio.android.ui.billing.ebill.ebillsetbankaccount.EBillSetBankAccountFragment
import hu.renvolio.android.ui.billing.invoicehistory.InvoiceHistoryFragment
import hu.renvolio.android.ui.common.ImageSliderAdapter
import hu.renvolio.android.ui.contacts.ContactsFragment
import hu.renvolio.android.ui.contacts.customerservicefinder.CustomerServiceFinderFragment
import hu.renvolio.android.ui.dictation.zenteto.ZenteToFragment
import hu.renvolio.android.ui.privacypolicy.PrivacyPolicyFragment
import hu.renvolio.android.ui.profile.ProfileFragment
import invoiceitems.InvoiceBackgroundItem
import premises.ItemClickState
import premises.PremiseItem
import ui.finder.CustomerServiceFinderListItemPresentationModel

/**
 * One click listener for the list rows of many screens. [kind] picks what a click does with the
 * captured [target] and the row's [holder].
 */
class IndexedClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val holder: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ItemClickState).onPremiseSelected(itemOf(holder) as PremiseItem)
            1 -> (target as EBillSetBankAccountFragment).onBankAccountClicked((itemOf(holder) as EBillBankAccountItem).bankAccountId)
            2 -> (itemOf(holder) as ZenteToMeterPresentationModel).let {
                (target as ZenteToFragment).onTakePictureButtonClicked(it.meterId, it.registerId, it.meterNumber)
            }
            3 -> (target as BrataLorFragment).onInstallmentPremiseSelected((itemOf(holder) as PremiseRowItem).premise.premiseId)
            4 -> (target as InvoiceHistoryFragment).onInvoiceDetailsClicked((itemOf(holder) as InvoiceBackgroundItem).index)
            5 -> (target as CardEventListener).onCardCallToActionPressed(itemOf(holder) as CardPresentationModel)
            8 -> (target as BillingActionListener).onMonthClicked((itemOf(holder) as BillingPositionItem).period)
            // The files are listed in a fixed order, so the row's position names the file.
            7 -> (target as PrivacyPolicyFragment).onItemClicked((holder as RecyclerView.ViewHolder).adapterPosition)
            9 -> {
                val adapter = target as ImageSliderAdapter
                val position = (holder as RecyclerView.ViewHolder).adapterPosition
                // A row that is being removed has no position; its click is dropped.
                if (position != RecyclerView.NO_POSITION) {
                    adapter.listener?.onImageClicked(position)
                }
            }
            10 -> (target as SimpleButtonListener).onSimpleButtonClicked(itemOf(holder) as SimpleButtonItem)
            11 -> (target as ProfileFragment).onItemSelected((itemOf(holder) as SettingsItem).id)
            // The captured value is the e-mail address of the clicked row.
            12 -> (target as ContactsFragment).onEmailClicked(holder as String)
            13 -> (target as CustomerServiceFinderFragment).onCustomerServiceFinderListItemClicked(
                itemOf(holder) as CustomerServiceFinderListItemPresentationModel
            )
            // The details button opens the bill.
            14 -> (itemOf(holder) as BillDetailsButton).let {
                (target as BillingFragment).onBillDetailsClicked(it.billIndex)
            }
            15 -> (itemOf(holder) as? ReadyState)?.let {
                (target as CustomerServiceListener?)?.onNearestCustomerServiceDetailsClicked(it.id)
            }
            else -> (target as AddressSuggestionViewHolder).suggestion?.let {
                // A holder that was never bound has no suggestion to select.
                (holder as AddressSuggestionAdapter).listener.onItemSelected(it)
            }
        }
    }

    /** The item bound to a DSL delegate's holder, with or without a layout container. */
    private fun itemOf(holder: Any?): Any? =
        if (holder is AdapterDelegateLayoutContainerViewHolder<*>) holder.item
        else (holder as AdapterDelegateViewHolder<*>).item
}
