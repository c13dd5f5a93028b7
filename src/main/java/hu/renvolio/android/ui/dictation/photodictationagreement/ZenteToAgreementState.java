/*
 * Common base type for every screen state this view model emits; it has no members.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement;

public abstract class ZenteToAgreementState {
}
