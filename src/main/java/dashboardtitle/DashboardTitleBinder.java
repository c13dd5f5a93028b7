package dashboardtitle;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder;

import app.billing.ItemBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the title row to ItemBinder's view type 3, which binds the partner's name into the title,
 * or the greeting without one.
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
        container.bind(new ItemBinder(container, 3));
        return Unit.INSTANCE;
    }
}
