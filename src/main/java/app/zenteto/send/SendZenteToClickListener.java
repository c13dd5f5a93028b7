/*
 * Forwards a view click to one of four fragment actions chosen by index: back to dictation,
 * toolbar left icon, send, or refresh.
 */
package app.zenteto.send;

import android.view.View;

import hu.renvolio.android.ui.dictation.zenteto.sendphotodictation.SendZenteToFragment;

public final class SendZenteToClickListener implements View.OnClickListener {
    public final SendZenteToFragment fragment;
    public final int index;

    public SendZenteToClickListener(SendZenteToFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        SendZenteToFragment receiver = this.fragment;
        switch (this.index) {
            case 0:
                SendZenteToFragment.onBackToDictationButtonClick(receiver, view);
                break;
            case 1:
                SendZenteToFragment.onToolbarLeftIconClick(receiver, view);
                break;
            case 2:
                // Only the send and refresh branches check the fragment for null; indexes 0 and 1
                // pass it straight to the static handlers.
                if (receiver != null) {
                    receiver.onSendZenteToButtonClicked();
                }
                break;
            // Every index other than 0, 1 and 2 lands here, negatives included.
            default:
                if (receiver != null) {
                    receiver.onRefreshButtonClicked();
                }
                break;
        }
    }
}
