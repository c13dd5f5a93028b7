package dashboardtitle;

import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder;

import hu.renvolio.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Binds the partner's name into the title, or the greeting without one.
 */
public final class DashboardTitleBinder extends Lambda implements Function1 {

    public static final DashboardTitleBinder INSTANCE = new DashboardTitleBinder(1);

    public DashboardTitleBinder(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object o) {
        AdapterDelegateLayoutContainerViewHolder container = (AdapterDelegateLayoutContainerViewHolder) o;
        Intrinsics.checkNotNullParameter(container, "$this$adapterDelegateLayoutContainer");
        container.bind(payloads -> {
            String partnerName = ((DashboardTitleItem) container.getItem()).partnerName;
            TextView title = container.itemView.findViewById(R.id.dashboard_title_text_view);
            if (partnerName == null) {
                title.setText(R.string.dashboard_title_guest);
            } else {
                title.setText(container.getContext().getString(R.string.dashboard_title_partner, partnerName));
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
