package meterread.history;

import android.view.View;

import hu.renvolio.android.ui.dictation.meterreadhistory.MeterReadHistoryFragment;

/**
 * clickAction picks the handler: 0 partner view click, any other value toolbar back.
 */
public final class MeterReadHistoryClickListener implements View.OnClickListener {

    public final int clickAction;
    public final MeterReadHistoryFragment fragment;

    public MeterReadHistoryClickListener(MeterReadHistoryFragment meterReadHistoryFragment, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = meterReadHistoryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickAction) {
            case 0:
                MeterReadHistoryFragment.onPartnerViewClicked(this.fragment, view);
                return;
            default:
                MeterReadHistoryFragment.onToolbarBackClicked(this.fragment, view);
                return;
        }
    }
}
