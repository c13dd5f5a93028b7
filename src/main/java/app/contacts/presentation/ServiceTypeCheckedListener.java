/*
 * Forwards a radio group selection to ContactsFragment as a ServiceType, but only while the shared
 * isInBinding flag is false and a fragment is present.
 */
package app.contacts.presentation;

import hu.renvolio.android.R;
import android.widget.RadioGroup;

import hu.renvolio.android.domain.model.ServiceType;
import hu.renvolio.android.ui.contacts.ContactsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ServiceTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * A shared Ref, read at every change, so updates made to it elsewhere after construction take
     * effect.
     */
    public final Ref.BooleanRef isInBinding;
    public final ContactsFragment fragment;

    public ServiceTypeCheckedListener(Ref.BooleanRef isInBinding, ContactsFragment contactsFragment) {
        this.isInBinding = isInBinding;
        this.fragment = contactsFragment;
    }

    @Override  // android.widget.RadioGroup$OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int v) {
        Ref.BooleanRef inBinding = this.isInBinding;
        Intrinsics.checkNotNullParameter(inBinding, "$isInBinding");
        if(!inBinding.element && this.fragment != null) {
            // Only the electrical button's id maps to ELECTRICAL. Every other id, including the -1
            // that RadioGroup reports when the check is cleared, maps to GAS.
            this.fragment.onServiceTypeSelected((v == R.id.electricalRadioButton ? ServiceType.ELECTRICAL : ServiceType.GAS));
        }
    }
}
