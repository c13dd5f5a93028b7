/*
 * Data-free screen state; the view model starts in it, and every use shares INSTANCE.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement;

public final class InitialState extends ZenteToAgreementState {
    public static final InitialState INSTANCE = new InitialState();
}
