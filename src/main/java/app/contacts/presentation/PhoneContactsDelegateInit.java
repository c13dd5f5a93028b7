/*
 * Setup callbacks for the two contact rows, applied to each created view holder. Each one tints
 * the phone list's shadows and registers a PhoneContactsBinder that redraws the row on every later
 * bind. Kind 0 sets up the error-report section. Any other kind also connects the card's
 * ExpandableView to a ListItemHolder before registering a binder of kind 1. Both binders share the
 * listener given here.
 */
package app.contacts.presentation;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder;

import delegates.ListItemHolder;

import hu.renvolio.android.R;
import hu.renvolio.android.ui.common.ExpandableView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhoneContactsDelegateInit extends Lambda implements Function1 {
    /**
     * 0 selects the error-report setup; any other value selects the card setup, whose binder
     * always gets kind 1.
     */
    public final int kind;
    public final PhoneContactListener listener;

    public PhoneContactsDelegateInit(PhoneContactListener phoneContactListener, int i) {
        super(1);
        this.kind = i;
        this.listener = phoneContactListener;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches tint this same phoneListHolder view.
        int i = R.id.phoneListHolder;
        switch (this.kind) {
            case 0:
                AdapterDelegateLayoutContainerViewHolder delegateViewHolder = (AdapterDelegateLayoutContainerViewHolder) obj;
                Intrinsics.checkNotNullParameter(delegateViewHolder, "$this$adapterDelegateLayoutContainer");
                // setOutlineAmbientShadowColor and setOutlineSpotShadowColor exist only from API
                // 28, so older devices keep their default shadow colors.
                if (Build.VERSION.SDK_INT >= 28) {
                    View view = delegateViewHolder.itemView;
                    ((LinearLayout) view.findViewById(i)).setOutlineAmbientShadowColor(ContextCompat.getColor(delegateViewHolder.getContext(), R.color.secondary_text));
                    ((LinearLayout) view.findViewById(i)).setOutlineSpotShadowColor(ContextCompat.getColor(delegateViewHolder.getContext(), R.color.secondary_text));
                }
                // bind only stores the binder; it runs on each later bind of this holder, not now.
                delegateViewHolder.bind(new PhoneContactsBinder(delegateViewHolder, this.listener, 0));
                return Unit.INSTANCE;
            default:
                AdapterDelegateLayoutContainerViewHolder holder = (AdapterDelegateLayoutContainerViewHolder) obj;
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateLayoutContainer");
                View itemView = holder.itemView;
                if (Build.VERSION.SDK_INT >= 28) {
                    ((LinearLayout) itemView.findViewById(i)).setOutlineAmbientShadowColor(ContextCompat.getColor(holder.getContext(), R.color.secondary_text));
                    ((LinearLayout) itemView.findViewById(i)).setOutlineSpotShadowColor(ContextCompat.getColor(holder.getContext(), R.color.secondary_text));
                }
                ((ExpandableView) itemView.findViewById(R.id.expandableView)).setListener(new ListItemHolder(holder));
                holder.bind(new PhoneContactsBinder(holder, this.listener, 1));
                return Unit.INSTANCE;
        }
    }
}
