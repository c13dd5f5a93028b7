/*
 * Data-free screen state that handleResult sets for HttpError or ErrorResult; every use shares
 * INSTANCE.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement;

public final class FailedState extends ZenteToAgreementState {
    public static final FailedState INSTANCE = new FailedState();
}
