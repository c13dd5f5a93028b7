package clicks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.addressautocomplete.AddressSuggestionAdapter;
import app.addressautocomplete.AddressSuggestionViewHolder;
import app.customerservice.CustomerServiceListener;
import app.customerservice.ReadyState;
import app.dictation.SinglePremisePresentationModel;
import app.ebill.accounts.EBillBankAccountItem;
import app.meter.dictation.ZenteToMeterPresentationModel;

import billing.bills.Bill;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import hu.renvolio.android.ui.billing.BillingFragment;
import hu.renvolio.android.ui.billing.bratalor.BrataLorFragment;
import hu.renvolio.android.ui.billing.ebill.ebillsetbankaccount.EBillSetBankAccountFragment;
import hu.renvolio.android.ui.billing.invoicehistory.InvoiceHistoryFragment;
import hu.renvolio.android.ui.common.ImageSliderAdapter;
import hu.renvolio.android.ui.dictation.zenteto.ZenteToFragment;

import invoiceitems.InvoiceBackgroundItem;

/**
 * One click listener for the list rows of several screens. The kind given at construction picks
 * what the click does with the captured target and the row's holder.
 */
public final class IndexedClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object holder;

    public IndexedClickListener(int kind, Object target, Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((ItemClickState) this.target).onItemClicked(itemOf(this.holder));
                return;
            case 1:
                ((EBillSetBankAccountFragment) this.target).onBankAccountClicked(((EBillBankAccountItem) itemOf(this.holder)).bankAccountId);
                return;
            case 2: {
                ZenteToMeterPresentationModel meter = (ZenteToMeterPresentationModel) itemOf(this.holder);
                ((ZenteToFragment) this.target).onTakePictureButtonClicked(meter.meterId, meter.registerId, meter.meterNumber);
                return;
            }
            case 3:
                ((BrataLorFragment) this.target).onInstallmentPremiseSelected(((SinglePremisePresentationModel) itemOf(this.holder)).premisePresentationModel.premiseId);
                return;
            case 4:
                ((InvoiceHistoryFragment) this.target).onInvoiceDetailsClicked(((InvoiceBackgroundItem) itemOf(this.holder)).getIndex());
                return;
            case 9: {
                ImageSliderAdapter adapter = (ImageSliderAdapter) this.target;
                int position = ((RecyclerView.ViewHolder) this.holder).getAdapterPosition();
                // A click on a row that is being removed has no position and is dropped.
                if (adapter.listener != null && position != RecyclerView.NO_POSITION) {
                    adapter.listener.onImageClicked(position);
                }
                return;
            }
            case 14: {
                // The row's text toggles the bill's selection.
                Bill bill = (Bill) itemOf(this.holder);
                ((BillingFragment) this.target).onBillSelectionChanged(bill.billIndex, !bill.isSelected);
                return;
            }
            case 15: {
                CustomerServiceListener listener = (CustomerServiceListener) this.target;
                Object item = itemOf(this.holder);
                if (listener != null && item instanceof ReadyState) {
                    listener.onNearestCustomerServiceDetailsClicked(((ReadyState) item).id);
                }
                return;
            }
            default: {
                AddressSuggestionViewHolder suggestionHolder = (AddressSuggestionViewHolder) this.target;
                // A holder that was never bound has no suggestion to select.
                if (suggestionHolder.suggestion != null) {
                    ((AddressSuggestionAdapter) this.holder).listener.onItemSelected(suggestionHolder.suggestion);
                }
                return;
            }
        }
    }

    /** The item bound to a DSL delegate's holder, with or without a layout container. */
    private static Object itemOf(Object holder) {
        if (holder instanceof AdapterDelegateLayoutContainerViewHolder) {
            return ((AdapterDelegateLayoutContainerViewHolder) holder).getItem();
        }
        return ((AdapterDelegateViewHolder) holder).getItem();
    }
}
