package hu.renvolio.android.ui.dictation.photodictationagreement;

/**
 * Singleton set for both the Cancelled and the EmptyResult selection outcomes.
 */
public final class SavedState extends ZenteToAgreementState {
    public static final SavedState INSTANCE = new SavedState();
}
