/*
 * Outer list adapter whose items are whole lists of meter readings. Each row is a
 * MeterReadListViewHolder inflated from item_meter_read_list, with its own inner adapter. Binding
 * stores the row's list on the holder and hands it to that inner adapter, which diffs it and shows
 * the individual readings.
 */
package meterread.history;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.R;

import java.util.List;

public final class MeterReadHistoryAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public MeterReadHistoryAdapter(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MeterReadListViewHolder meterReadListViewHolder = (MeterReadListViewHolder) viewHolder;
        // A null item fails the not-null check here.
        List list = (List) getItem(position);
        Intrinsics.checkNotNullExpressionValue(list, "meterReadList");
        meterReadListViewHolder.meterReadList = list;
        // submitList diffs against the list the inner adapter showed before, so a recycled holder
        // updates to the new row's readings.
        meterReadListViewHolder.adapter.submitList(list);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_meter_read_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new MeterReadListViewHolder(inflate);
    }
}
