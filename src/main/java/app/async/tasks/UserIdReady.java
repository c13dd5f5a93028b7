/*
 * Represents the ready view state of the user-id screen, pairing a partner view model with the
 * user-id presentation model. Both are required non-null, and equality, hashing and printing cover
 * exactly these two.
 */
package app.async.tasks;

import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

public final class UserIdReady extends UserIdViewState {
    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final UserIdPresentationModel userIdPresentationModel;

    public UserIdReady(PartnerViewPresentationModel partnerViewPresentationModel, UserIdPresentationModel userIdPresentationModel) {
        super();
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        Intrinsics.checkNotNullParameter(userIdPresentationModel, "userIdPresentationModel");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.userIdPresentationModel = userIdPresentationModel;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits to true; otherwise another UserIdReady must match both fields.
        if (this != obj) {
            if (!(obj instanceof UserIdReady)) {
                return false;
            }
            UserIdReady other = (UserIdReady) obj;
            if (!Intrinsics.areEqual(this.partnerViewPresentationModel, other.partnerViewPresentationModel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userIdPresentationModel, other.userIdPresentationModel)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as first * 31 + second; for example, hashes 2 and 5 give 67. The
        // constructor's null checks let both calls run without a null guard.
        return this.partnerViewPresentationModel.hashCode() * 31 + this.userIdPresentationModel.hashCode();
    }

    @Override
    public final String toString() {
        return "UserIdReady(partnerViewPresentationModel=" + this.partnerViewPresentationModel + ", userIdPresentationModel=" + this.userIdPresentationModel + ')';
    }
}
