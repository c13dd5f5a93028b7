/*
 * Creates a SendZenteToFragment with the given ZenteToData stored in its argument bundle.
 */
package app.zenteto.send;

import android.os.Bundle;

import app.dictation3.ZenteToData;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.ui.dictation.zenteto.sendphotodictation.SendZenteToFragment;

public final class SendZenteToFragmentFactory {
    public static SendZenteToFragment newInstance(ZenteToData zenteToData) {
        Intrinsics.checkNotNullParameter(zenteToData, "zenteToData");
        SendZenteToFragment sendZenteToFragment = new SendZenteToFragment();
        Bundle args = new Bundle();
        // Code that reads the arguments must use this same key; the data is stored as a
        // Serializable.
        args.putSerializable("PHOTO_DICTATION_DATA_KEY", zenteToData);
        sendZenteToFragment.setArguments(args);
        return sendZenteToFragment;
    }
}
