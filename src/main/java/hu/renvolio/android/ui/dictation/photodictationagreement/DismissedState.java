/*
 * Data-free screen state that handleResult sets for NoBillsResult; every use shares INSTANCE.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement;

public final class DismissedState extends ZenteToAgreementState {
    public static final DismissedState INSTANCE = new DismissedState();
}
