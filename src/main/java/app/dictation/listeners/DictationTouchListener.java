package app.dictation.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import hu.renvolio.android.ui.dictation.zenteto.cameradictation.cameradictationedit.CameraDictationEditFragment;
import hu.renvolio.android.ui.dictation.zenteto.fixphotodictation.FixZenteToFragment;

/**
 * Routes touches by kind. 0 goes to CameraDictationEditFragment and any other value goes to
 * FixZenteToFragment. The fragment must match the kind or the cast fails.
 */
public final class DictationTouchListener implements View.OnTouchListener {
    public final Fragment fragment;
    public final int kind;

    public DictationTouchListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
            return CameraDictationEditFragment.onLayoutTouched((CameraDictationEditFragment)fragment, view, motionEvent);
            
            default:
                break;
        }
        return FixZenteToFragment.onLayoutTouched((FixZenteToFragment)fragment, view, motionEvent);

    }
}
