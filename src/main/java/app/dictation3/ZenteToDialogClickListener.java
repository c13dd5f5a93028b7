/*
 * Stateless dialog button listener that passes the dialog and the pressed button id to
 * ZenteToFragment's static info-dialog handler.
 */
package app.dictation3;

import android.content.DialogInterface;

import hu.renvolio.android.ui.dictation.zenteto.ZenteToFragment;

public final class ZenteToDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int buttonId) {
        ZenteToFragment.onInfoDialogDismissed(dialogInterface, buttonId);
    }
}
