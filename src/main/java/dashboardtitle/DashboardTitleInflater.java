/*
 * Creates the dashboard title row's view from the parent group and layout id that the adapter
 * passes in, without attaching it to the parent.
 */
package dashboardtitle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DashboardTitleInflater extends Lambda implements Function2 {

    public static final DashboardTitleInflater INSTANCE = new DashboardTitleInflater(2);

    public DashboardTitleInflater(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ViewGroup parent = (ViewGroup) p1;
        // The layout id arrives boxed, because Function2 takes Objects.
        int layoutResId = ((Number) p2).intValue();
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }
}
