package meterread.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import e0.E;
import e0.b_2;
import e0.g0_2;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.R;

import java.util.List;

/**
 * Each item is an entire list of meter reads, and there is only one row type, so viewType is
 * ignored.
 */
public final class MeterReadHistoryAdapter extends E {
    public MeterReadHistoryAdapter(b_2 diffCallback) {
        super(diffCallback);
    }

    /**
     * Stores the list on the holder and hands the same list to the holder's inner adapter.
     */
    @Override
    public final void c(g0_2 viewHolder, int position) {
        MeterReadListViewHolder meterReadListViewHolder = (MeterReadListViewHolder) viewHolder;
        List list = (List) j(position);
        Intrinsics.checkNotNullExpressionValue(list, "meterReadList");
        meterReadListViewHolder.meterReadList = list;
        meterReadListViewHolder.adapter.k(list);
    }

    @Override
    public final g0_2 e(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_meter_read_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new MeterReadListViewHolder(inflate);
    }
}
