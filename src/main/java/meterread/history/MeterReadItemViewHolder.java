package meterread.history;

import android.view.View;

import e0.g0_2;

/**
 * Holds no fields; the adapter looks up the child views on every bind.
 */
public final class MeterReadItemViewHolder extends g0_2 {
    public MeterReadItemViewHolder(View view) {
        super(view);
    }
}
