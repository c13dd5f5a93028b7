/*
 * Bind callback for three contacts list rows, with kind choosing the row: it reads the holder's
 * current item and updates that row's views. Kinds 0 and 1 copy the item's business flag into a
 * BooleanRef and set a title text from it. Any other kind checks the radio button for the item's
 * service type. The BooleanRef is shared with the listener ContactsDelegateFactory attaches to the
 * same holder, so each bind rewrites the value that the next user action sees.
 */
package app.contacts.presentation;

import hu.renvolio.android.R;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import hu.renvolio.android.domain.model.ServiceType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

import java.util.List;

public final class BusinessSelectorBinder
extends Lambda
implements Function1
{
    /**
     * Source of the current item and item view on every bind; the item's class must match kind or
     * the cast throws ClassCastException.
     */
    public final AdapterDelegateViewHolder holder;

    /**
     * Kinds 0 and 1 store the item's flag here; the other kind raises it only for the span of its
     * own programmatic radio check.
     */
    public final BooleanRef isBusiness;

    // 0: selector, 1: toggle, otherwise: service type selector
    public final int kind;

    public BusinessSelectorBinder(final BooleanRef isBusiness, final AdapterDelegateViewHolder binder, final int kind)
    {
        super(1);
        this.kind = kind;
        this.isBusiness = isBusiness;
        this.holder = binder;
    }


    /**
     * The list argument is only null-checked; the result depends solely on the holder's current
     * item.
     */
    private Object invoke2(final List it)
    {
        Intrinsics.checkNotNullParameter(it, "it");

        switch (this.kind) {
            case 0: {
                final AdapterDelegateViewHolder binder = this.holder;
                // Requires the bound item to be a BusinessTypeSelectorModel.
                final boolean preselectedIsBusiness = ((BusinessTypeSelectorModel) binder.getItem()).preselectedIsBusiness;

                // Stored first so that a later click reports the bound value; true shows the
                // business customer title, false the private one.
                this.isBusiness.element = preselectedIsBusiness;

                ((TextView) binder.itemView.findViewById(R.id.businessSelectorTitleTextView)
                ).setText(
                        binder.getString(!this.isBusiness.element ? R.string.contacts_private_customer : R.string.contacts_business_customer)
                );

                return Unit.INSTANCE;
            }
            case 1: {
                final AdapterDelegateViewHolder binder = this.holder;
                final boolean preselectedIsBusiness = ((BusinessTypeToggleModel) binder.getItem()).preselectedIsBusiness;

                // The label names the other type: true shows the switch-to-private text, false the
                // switch-to-business text.
                this.isBusiness.element = preselectedIsBusiness;

                ((TextView) binder.itemView.findViewById(R.id.customerTypeToggleTextView)
                ).setText(
                        binder.getString(this.isBusiness.element ? R.string.contacts_switch_to_private : R.string.contacts_switch_to_business)
                );

                return Unit.INSTANCE;
            }
            default: {
                // set while the radio button is checked programmatically
                this.isBusiness.element = true;

                final AdapterDelegateViewHolder binder = this.holder;
                final ServiceType serviceType = ((ServiceSelectorPresentationModel) binder.getItem()).selectedServiceType;
                int ordinal = serviceType.ordinal();

                // Ordinal 0 checks the electrical button and 1 the gas one; any other ordinal
                // leaves the group's checked state unchanged.
                if (ordinal == 0) {
                    ((RadioButton) ((RadioGroup) binder.itemView.findViewById(R.id.serviceTypeRadioGroup)
                    ).findViewById(R.id.electricalRadioButton)
                    ).setChecked(true);
                } else if (ordinal == 1) {
                    ((RadioButton) ((RadioGroup) binder.itemView.findViewById(R.id.serviceTypeRadioGroup)
                    ).findViewById(R.id.gasRadioButton)
                    ).setChecked(true);
                }

                // Lowered after the check, so checks the user makes later are seen with false.
                this.isBusiness.element = false;

                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invoke(final Object p1)
    {
        return this.invoke2((List) p1);
    }

}
