/*
 * Packs five unrelated one-argument callbacks into one Function1. The branch is picked by
 * caseIndex, which is fixed at construction, and payload carries the captured value that branch
 * needs. Branches 0, 3 and 4 set up an AdapterDelegates layout-container view holder: they wire
 * click listeners to the payload, tint card shadows where supported, then register a HolderBinder
 * through bind. Branch 1 is a Boolean predicate over Kotlin types, branch 2 builds a
 * PackageFragment, and every other index closes the payload. The payload and the argument must
 * have the types the chosen branch casts to, or invoke throws ClassCastException.
 */
package app.billing.adapter;

import pager.ImageListener;

import kotlin.Unit;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;


import clicks.IndexedClickListener;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder;

import app.cards.HolderBinder;

import app.customerservice.ActionClickListener;
import app.customerservice.CustomerServiceListener;

import dashboard.billing.DashboardBillingClickListener;
import dashboard.billing.DashboardBillingListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt;

import kotlin.jvm.functions.Function1;

import hu.renvolio.android.R;
import hu.renvolio.android.ui.common.ImagePagerView;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

import modules.ModuleDescriptor;
import modules.PackageFragment;

import colors.ColorResolver;

import io.Closeable2;

/** Shared one-argument lambda; caseIndex selects which behaviour runs on the payload. */
public final class AdapterDelegateBinder extends Lambda implements Function1 {
    /**
     * Values 0 to 4 each select their own branch in invoke; any other value, negative ones
     * included, falls through to the closing branch.
     */
    public final int caseIndex;
    /**
     * Its required type follows caseIndex: BannerClickListener for 0, DeclarationDescriptor for 1,
     * ModuleDescriptor for 2, DashboardBillingListener for 3, CustomerServiceListener for 4, and
     * Closeable2 otherwise.
     */
    public final Object payload;

    public AdapterDelegateBinder(Object obj, int i) {
        // Arity 1 tells the Lambda base that this is a one-argument function, matching Function1.
        super(1);
        this.caseIndex = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast according to the branch, so the same instance always expects the
        // same argument type.
        switch (this.caseIndex) {
            case 0: {
                AdapterDelegateLayoutContainerViewHolder delegateViewHolder = (AdapterDelegateLayoutContainerViewHolder) obj;
                // A null holder fails here, before any view lookup can throw a less clear error.
                Intrinsics.checkNotNullParameter(delegateViewHolder, "$this$adapterDelegateLayoutContainer");
                ((ImagePagerView) delegateViewHolder.getContainerView().findViewById(R.id.bannerView)).setListener(new ImageListener((BannerClickListener) this.payload, delegateViewHolder));
                // The banner pager listener above is installed once for this holder; the
                // HolderBinder given to bind receives the holder and its own selector value.
                delegateViewHolder.bind(new HolderBinder(delegateViewHolder, 18));
                // The DSL block is typed as returning Unit, so the setup branches return the Unit
                // singleton.
                return Unit.INSTANCE;
            }
            case 1: {
                // The cast is to SimpleType, so a KotlinType of another kind fails here, and a
                // null value fails the check just below.
                KotlinType kotlinType = (SimpleType) obj;
                Intrinsics.checkNotNullExpressionValue(kotlinType, "type");
                boolean result;
                // Error types give false without their constructor being inspected.
                if (!KotlinTypeKt.isError(kotlinType)) {
                    DeclarationDescriptor descriptor = kotlinType.getConstructor().getDeclarationDescriptor();
                    // Only class descriptors are compared; any other descriptor kind, or a null
                    // one, gives false.
                    if (descriptor instanceof ClassDescriptor) {
                        // True when the class is declared somewhere other than the payload; for
                        // example, a class nested directly in the payload descriptor gives false,
                        // while one from another container gives true.
                        result = !Intrinsics.areEqual(((ClassDescriptor) descriptor).getContainingDeclaration(), (DeclarationDescriptor) this.payload);
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
                return Boolean.valueOf(result);
            }
            case 2: {
                ClassId fqName = (ClassId) obj;
                // Rejects a null name before the fragment is built.
                Intrinsics.checkParameterIsNotNull(fqName, "fqName");
                ModuleDescriptor moduleDescriptor = (ModuleDescriptor) this.payload;
                // Each call builds a new fragment that shares the module's storageManager; nothing
                // here caches it.
                return new PackageFragment(moduleDescriptor, fqName, moduleDescriptor.storageManager);
            }
            case 3: {
                AdapterDelegateLayoutContainerViewHolder delegateViewHolder = (AdapterDelegateLayoutContainerViewHolder) obj;
                Intrinsics.checkNotNullParameter(delegateViewHolder, "$this$adapterDelegateLayoutContainer");
                View containerView = delegateViewHolder.getContainerView();
                // A single listener backs both clickable views; the second constructor argument, 0
                // or 1, tells its two click handlers apart.
                DashboardBillingListener dashboardBillingListener = (DashboardBillingListener) this.payload;
                ((Button) containerView.findViewById(R.id.dashboardBillingCardPayButton)).setOnClickListener(new DashboardBillingClickListener(dashboardBillingListener, 0));
                ((TextView) containerView.findViewById(R.id.dashboard_billing_balance_label)).setOnClickListener(new DashboardBillingClickListener(dashboardBillingListener, 1));
                // The outline shadow colour setters exist only from API level 28, so older devices
                // keep their default shadow.
                if (Build.VERSION.SDK_INT >= 28) {
                    ((MaterialCardView) containerView.findViewById(R.id.dashboard_billing_root_card)).setOutlineAmbientShadowColor(ColorResolver.getColor(delegateViewHolder.getContext(), R.color.sd_dark_grey));
                    ((MaterialCardView) containerView.findViewById(R.id.dashboard_billing_root_card)).setOutlineSpotShadowColor(ColorResolver.getColor(delegateViewHolder.getContext(), R.color.sd_dark_grey));
                }
                // As in branch 0, the listeners are attached first and the bind callback is
                // registered last.
                delegateViewHolder.bind(new HolderBinder(delegateViewHolder, 23));
                return Unit.INSTANCE;
            }
            case 4: {
                AdapterDelegateLayoutContainerViewHolder delegateViewHolder = (AdapterDelegateLayoutContainerViewHolder) obj;
                Intrinsics.checkNotNullParameter(delegateViewHolder, "$this$adapterDelegateLayoutContainer");
                View containerView = delegateViewHolder.getContainerView();
                // This listener is shared by all three buttons below; the index arguments 15, 0
                // and 1 distinguish their handlers.
                CustomerServiceListener customerServiceListener = (CustomerServiceListener) this.payload;
                ((TextView) containerView.findViewById(R.id.customer_service_availability_button_dashboard)).setOnClickListener(new IndexedClickListener(15, customerServiceListener, delegateViewHolder));
                ((TextView) containerView.findViewById(R.id.customer_service_helppage_button_dashboard)).setOnClickListener(new ActionClickListener(customerServiceListener, 0));
                ((TextView) containerView.findViewById(R.id.customer_service_emailbutton)).setOnClickListener(new ActionClickListener(customerServiceListener, 1));
                // Same API 28 guard as the billing card, applied to the customer service card.
                if (Build.VERSION.SDK_INT >= 28) {
                    ((MaterialCardView) containerView.findViewById(R.id.customer_service_root_card)).setOutlineAmbientShadowColor(ColorResolver.getColor(delegateViewHolder.getContext(), R.color.sd_dark_grey));
                    ((MaterialCardView) containerView.findViewById(R.id.customer_service_root_card)).setOutlineSpotShadowColor(ColorResolver.getColor(delegateViewHolder.getContext(), R.color.sd_dark_grey));
                }
                // The bind callback receives the holder and a selector value of its own.
                delegateViewHolder.bind(new HolderBinder(delegateViewHolder, 26));
                return Unit.INSTANCE;
            }
            // Reached for any caseIndex outside 0 to 4.
            default: {
                // A non-Throwable argument throws ClassCastException here, before the payload is
                // closed.
                Throwable throwable = (Throwable) obj;
                ((Closeable2) this.payload).close();
                // Close always runs for this branch, whatever Throwable is passed, including null.
                return Unit.INSTANCE;
            }
        }
    }
}
