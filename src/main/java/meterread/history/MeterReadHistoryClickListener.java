/*
 * Click listener for the meter-read history screen; the action code given at construction picks
 * what a click does.
 */
package meterread.history;

import android.view.View;

import app.partner.state.PartnerSelectorHandler;
import extensions.Navigation;
import hu.renvolio.android.ui.dictation.meterreadhistory.MeterReadHistoryFragment;
import navigator.BackNavigator;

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
                // Code 0 opens the partner selector only when the hosting activity implements
                // PartnerSelectorHandler. Otherwise the click does nothing, including when the
                // fragment has no activity.
                if (this.fragment.getActivity() instanceof PartnerSelectorHandler) {
                    ((PartnerSelectorHandler) this.fragment.getActivity()).openPartnerSelector();
                }
                return;
            default:
                // Any other code navigates back if the fragment has a back navigator, and the
                // click is ignored if it has none.
                BackNavigator navigator = Navigation.backNavigator(this.fragment);
                if (navigator != null) {
                    navigator.navigateBack();
                }
                return;
        }
    }
}
