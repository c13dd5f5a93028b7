/*
 * Sends a click to one of four static CameraDictationEditFragment handlers, chosen by kind. Each
 * handler receives the fragment and the clicked view.
 */
package app.dictation.listeners;

import android.view.View;

import hu.renvolio.android.ui.dictation.zenteto.cameradictation.cameradictationedit.CameraDictationEditFragment;

public final class DictationClickListener implements View.OnClickListener {

    public final CameraDictationEditFragment fragment;
    public final int kind;

    public DictationClickListener(CameraDictationEditFragment cameraDictationEditFragment, int kind) {
        this.kind = kind;
        this.fragment = cameraDictationEditFragment;
    }

    @Override
    public void onClick(View view) {
        // Kinds 0, 1 and 2 return inside the switch.
        switch (kind) {
            case 0:
            CameraDictationEditFragment.onSendClicked(fragment, view);
            return;
            case 1:
            CameraDictationEditFragment.onOtherWayCheckClicked(fragment, view);
            return;
            case 2:
            CameraDictationEditFragment.onToolbarBackClicked(fragment, view);
            return;

            default:
             break;
        }

        // Reached for every kind outside 0 to 2, so any unexpected value toggles the flashlight
        // handler.
        CameraDictationEditFragment.onFlashlightClicked(fragment, view);
    }
}
