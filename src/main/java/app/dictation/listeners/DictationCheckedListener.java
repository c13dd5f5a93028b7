/*
 * Sends a checkbox change to one of three static CameraDictationEditFragment handlers, chosen by
 * kind. Each handler receives the fragment, the button and its new checked state.
 */
package app.dictation.listeners;

import android.widget.CompoundButton;

import hu.renvolio.android.ui.dictation.zenteto.cameradictation.cameradictationedit.CameraDictationEditFragment;

public final class DictationCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final CameraDictationEditFragment fragment;
    public final int kind;

    public DictationCheckedListener(CameraDictationEditFragment cameraDictationEditFragment, int kind) {
        this.kind = kind;
        this.fragment = cameraDictationEditFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Kinds 0 and 1 return inside the switch.
        switch (kind) {
            case 0:
            CameraDictationEditFragment.onCheckboxOneChanged(fragment, compoundButton, isChecked);
            return;
            case 1:
            CameraDictationEditFragment.onCheckboxTwoChanged(fragment, compoundButton, isChecked);
            return;

            default:
            break;
        }
        // Reached for every kind other than 0 and 1, including negative values.
        CameraDictationEditFragment.onCheckboxThreeChanged(fragment, compoundButton, isChecked);
    }
}
