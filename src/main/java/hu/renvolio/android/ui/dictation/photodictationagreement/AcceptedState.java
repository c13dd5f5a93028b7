/*
 * Carries a single accept/decline flag as a value object. Two events with the same flag compare
 * equal and hash alike.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement;

import co.zsmb.rainbowcake.base.OneShotEvent;

/**
 * Implements OneShotEvent rather than extending ZenteToAgreementState, so it is never a screen
 * state.
 */
public final class AcceptedState implements OneShotEvent {
    /**
     * This is the only data; equals, hashCode and toString all read just this flag.
     */
    public final boolean isAccepted;

    public AcceptedState(boolean isAccepted) {
        this.isAccepted = isAccepted;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PhotoAgreementAccepted(isAccepted=");
        return sb.append(this.isAccepted).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // The hash is 1 for true and 0 for false, so equal instances always hash the same.
        boolean accepted = this.isAccepted;
        if (accepted) {
            return 1;
        }
        return accepted ? 1 : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AcceptedState)) {
            return false;
        }
        return this.isAccepted == ((AcceptedState) obj).isAccepted;
    }
}
