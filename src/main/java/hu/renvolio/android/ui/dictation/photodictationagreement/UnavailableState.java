package hu.renvolio.android.ui.dictation.photodictationagreement;

/**
 * Singleton set when partner selection fails with NetworkErrorResult.
 */
public final class UnavailableState extends ZenteToAgreementState {
    public static final UnavailableState INSTANCE = new UnavailableState();
}
