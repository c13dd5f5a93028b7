/*
 * Click handler for the business type rows that passes the customer type flag to ContactsFragment.
 * The flag is a BooleanRef shared with BusinessSelectorBinder. The constructor that is called
 * picks the behavior: the selector kind reports the flag unchanged, and the toggle kind inverts it
 * first.
 */
package app.contacts.presentation;

import android.view.View;

import hu.renvolio.android.ui.contacts.ContactsFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class BusinessSelectorClickListener
implements View.OnClickListener
{
    public final ContactsFragment fragment;

    public final BooleanRef isBusiness;

    // 0: business type selector, otherwise: business type toggle
    public final int kind;

    /**
     * Fragment-then-flag argument order makes a selector listener, kind 0.
     */
    public BusinessSelectorClickListener(final ContactsFragment fragment, final BooleanRef isBusiness)
    {
        this.kind = 0;
        this.fragment = fragment;
        this.isBusiness = isBusiness;
    }

    /**
     * Flag-then-fragment argument order makes a toggle listener, kind 1.
     */
    public BusinessSelectorClickListener(final BooleanRef isBusiness, final ContactsFragment fragment)
    {
        this.kind = 1;
        this.isBusiness = isBusiness;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v)
    {
        switch (this.kind) {
            case 0: {
                BooleanRef isBusiness = this.isBusiness;
                Intrinsics.checkNotNullParameter(isBusiness, "$isBusiness");

                ContactsFragment fragment = this.fragment;

                if (fragment != null) {
                    fragment.onBusinessSelectorClicked(isBusiness.element);
                }

                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.isBusiness, "$isBusiness");
                // The flag is inverted before the call; false becomes true and
                // onBusinessToggleClicked(true) runs. With a null fragment the flag still flips.
                final boolean b = !isBusiness.element;
                this.isBusiness.element = b;
                if (this.fragment != null) {
                    this.fragment.onBusinessToggleClicked(b);
                }
                return;
            }
        }
    }
}
