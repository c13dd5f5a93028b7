/*
 * One-shot event requesting onward navigation with a business flag and a nullable premise. Two
 * events are equal only when both values match.
 */
package app.startup;

import hu.renvolio.android.domain.model.Premise;

import co.zsmb.rainbowcake.base.OneShotEvent;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToZenteTo implements OneShotEvent {
    public final boolean isBusiness;
    public final Premise premise;

    public NavigateToZenteTo(boolean isBusiness, Premise premise) {
        this.isBusiness = isBusiness;
        this.premise = premise;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToZenteTo)) {
            return false;
        }
        NavigateToZenteTo navigateToZenteTo = (NavigateToZenteTo) obj;
        return this.isBusiness == navigateToZenteTo.isBusiness && Intrinsics.areEqual(this.premise, navigateToZenteTo.premise);
    }

    @Override
    public final int hashCode() {
        // The flag counts as 1 or 0 and a null premise as 0, so a business event with no premise
        // hashes to 1*31 = 31 and a non-business one to 0.
        int result = this.isBusiness ? 1 : 0;
        Premise premise = this.premise;
        return (result * 31) + (premise == null ? 0 : premise.hashCode());
    }

    @Override
    public final String toString() {
        return "NavigateToZenteTo(isBusiness=" + this.isBusiness + ", premise=" + this.premise + ")";
    }
}
