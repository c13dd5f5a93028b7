/*
 * Setup block run for each view holder of the contacts adapter delegates, with kind choosing which
 * row it prepares. The business selector, toggle and service selector rows each get a fresh
 * BooleanRef. That flag goes to both their click or check listener and their
 * BusinessSelectorBinder, so listener and bind share one flag per holder. The selector and email
 * rows also get a shadow tint on API 28 and later. Each branch ends by registering a bind block
 * that runs whenever the holder is bound to an item.
 */
package app.contacts.presentation;

import hu.renvolio.android.R;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import app.dictation.SwitchLambda;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import colors.ColorResolver;
import hu.renvolio.android.ui.contacts.ContactsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class ContactsDelegateFactory
extends Lambda
implements Function1
{
    /**
     * Handed unchanged to the listeners and bind blocks created here; the listeners check it for
     * null before calling it.
     */
    public final ContactsFragment fragment;

    // which contacts list delegate is set up
    public final int kind;

    public ContactsDelegateFactory(final ContactsFragment fragment, final int kind)
    {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }


    private Object invoke2(final AdapterDelegateViewHolder adapterDelegate)
    {
        switch (this.kind) {
            case 0: {
                // Kind 0 prepares the business type selector row.
                Intrinsics.checkNotNullParameter(adapterDelegate, "$this$adapterDelegateLayoutContainer");

                final BooleanRef booleanRef = new BooleanRef();

                // The outline shadow color setters exist only from API 28, so older devices keep
                // the default shadow.
                if (Build.VERSION.SDK_INT >= 28) {
                    adapterDelegate.itemView.setOutlineAmbientShadowColor(
                        ColorResolver.getColor(
                                adapterDelegate.getContext(),
                                R.color.eon_contacts_phone_title
                        )
                    );
                    adapterDelegate.itemView.setOutlineSpotShadowColor(
                        ColorResolver.getColor(
                                adapterDelegate.getContext(),
                                R.color.eon_contacts_phone_title
                        )
                    );
                }

                // Fragment-first argument order yields a selector listener, which reports the
                // shared flag without changing it.
                adapterDelegate.itemView.setOnClickListener(
                        new BusinessSelectorClickListener(
                                this.fragment,
                                booleanRef
                        )
                );

                // The bind stores the item's preselected flag into booleanRef, so a click reports
                // the value of the item that was last bound.
                adapterDelegate.bind(new BusinessSelectorBinder(booleanRef, adapterDelegate, 0));

                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(adapterDelegate, "$this$adapterDelegateLayoutContainer");

                final BooleanRef booleanRef = new BooleanRef();

                // Flag-first argument order yields a toggle listener, which inverts the shared
                // flag on each click.
                adapterDelegate.itemView.setOnClickListener(
                        new BusinessSelectorClickListener(
                                booleanRef,
                                this.fragment
                        )
                );

                adapterDelegate.bind(new BusinessSelectorBinder(booleanRef, adapterDelegate, 1));

                return Unit.INSTANCE;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(adapterDelegate, "$this$adapterDelegateLayoutContainer");

                // For the email contacts row, only the inner container gets the shadow tint, not
                // the whole item view.
                if (Build.VERSION.SDK_INT >= 28) {
                    ((LinearLayout) adapterDelegate.itemView.findViewById(R.id.emailContactsContainer)
                    ).setOutlineAmbientShadowColor(
                            ColorResolver.getColor(
                                    adapterDelegate.getContext(),
                                    R.color.eon_contacts_phone_title
                            )
                    );
                    ((LinearLayout) adapterDelegate.itemView.findViewById(R.id.emailContactsContainer)
                    ).setOutlineSpotShadowColor(
                            ColorResolver.getColor(
                                    adapterDelegate.getContext(),
                                    R.color.eon_contacts_phone_title
                            )
                    );
                }

                // This row's binding is handed to SwitchLambda with selector 9, the holder and the
                // fragment.
                adapterDelegate.bind(new SwitchLambda(9, adapterDelegate, this.fragment));

                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(adapterDelegate, "$this$adapterDelegateLayoutContainer");

                // Every other kind sets up the service type row; here the flag is true only while
                // the binder checks a radio button itself.
                final BooleanRef booleanRef = new BooleanRef();

                ((RadioGroup) adapterDelegate.itemView.findViewById(R.id.serviceTypeRadioGroup)
                ).setOnCheckedChangeListener(
                        new ServiceTypeCheckedListener(
                                booleanRef,
                                this.fragment
                        )
                );

                // Binder kind 2 takes the service type branch, which checks the radio button for
                // the item's selected service type.
                adapterDelegate.bind(new BusinessSelectorBinder(booleanRef, adapterDelegate, 2));

                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invoke(final Object p1)
    {
        return this.invoke2((AdapterDelegateViewHolder) p1);
    }

}
