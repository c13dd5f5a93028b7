/*
 * Routes a View click to one of five static ManualDictationFragment handlers. The handler is
 * chosen by an action code fixed at construction, so this one class can back every one of those
 * handlers.
 */
package app.ui;

import android.view.View;

import hu.renvolio.android.ui.dictation.manualdictation.ManualDictationFragment;

public final class ManualDictationClickListener implements View.OnClickListener {

    public final int action;
    public final ManualDictationFragment fragment;

    public ManualDictationClickListener(
            ManualDictationFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View obj) {
        // 0 calls onSendClick, 1 onPartnerViewClick, 2 onFlashlightClick and 3 onBackClick; any
        // other code, such as 4 or -1, calls onRetryClick. Listing default first does not change
        // which case matches.
        switch (action) {
            default:
                ManualDictationFragment.onRetryClick(fragment, obj);
                break;
            case 1:
                ManualDictationFragment.onPartnerViewClick(fragment, obj);
                break;
            case 2:
                ManualDictationFragment.onFlashlightClick(fragment, obj);
                break;
            case 3:
                ManualDictationFragment.onBackClick(fragment, obj);
                break;

            case 0:
                ManualDictationFragment.onSendClick(fragment, obj);
                break;
        }
    }
}
