/*
 * One-shot event asking for the login screen, carrying a nullable deep link. Equality, hashing and
 * text output all depend on that link alone, and a null link hashes to 0.
 */
package app.startup;

import co.zsmb.rainbowcake.base.OneShotEvent;

import kotlin.jvm.internal.Intrinsics;


public final class NavigateToLoginEvent implements OneShotEvent {
    public final String deepLink;

    /**
     * No null check is made, so deepLink may be null.
     */
    public NavigateToLoginEvent(String deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToLoginEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.deepLink, ((NavigateToLoginEvent) obj).deepLink);
    }

    @Override
    public final int hashCode() {
        String deepLink = this.deepLink;
        if (deepLink == null) {
            return 0;
        }
        return deepLink.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToLoginEvent(deepLink=" + this.deepLink + ')';
    }
}
