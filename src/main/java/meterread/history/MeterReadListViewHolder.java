/*
 * Row holder for the history list that owns a nested RecyclerView showing one list of meter
 * readings. Its inner adapter runs in the meter-reading mode with the id-matching diff callback.
 * The adapter is made once per holder and reused for each list the outer adapter binds.
 */
package meterread.history;

import app.common.util.ListSpacingDecoration;
import app.dictation.PreviousMeterReadPresentationModel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import hu.renvolio.android.R;

import java.util.List;

public final class MeterReadListViewHolder extends RecyclerView.ViewHolder {
    public final MeterReadAndDictationAdapter adapter;
    /**
     * Set by MeterReadHistoryAdapter on every bind, and null until the first bind.
     */
    public List<PreviousMeterReadPresentationModel> meterReadList;

    public MeterReadListViewHolder(View view) {
        super(view);
        // The nested RecyclerView also gets a spacing decoration sized from R.dimen.spacing. Its
        // item animator is removed, so list updates appear without animation.
        this.adapter = new MeterReadAndDictationAdapter(MeterReadDiffCallback.meterReadDiffCallback, 0);
        ((RecyclerView) view.findViewById(R.id.meterReadHistoryRecyclerView)).setAdapter(this.adapter);
        ((RecyclerView) view.findViewById(R.id.meterReadHistoryRecyclerView)).addItemDecoration(new ListSpacingDecoration(view.getContext().getResources().getDimensionPixelSize(R.dimen.spacing), 1));
        ((RecyclerView) view.findViewById(R.id.meterReadHistoryRecyclerView)).setItemAnimator(null);
    }
}
