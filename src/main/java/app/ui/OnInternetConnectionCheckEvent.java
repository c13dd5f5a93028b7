/*
 * A one-shot event carrying the result of an internet connection check; equality and hashing
 * depend only on that flag.
 */
package app.ui;


import co.zsmb.rainbowcake.base.OneShotEvent;

public final class OnInternetConnectionCheckEvent implements OneShotEvent {
    public final boolean hasInternet;

    public OnInternetConnectionCheckEvent(boolean hasInternet) {
        this.hasInternet = hasInternet;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OnInternetConnectionCheckEvent) {
            return this.hasInternet == ((OnInternetConnectionCheckEvent) obj).hasInternet;
        }
        return false;
    }

    public final int hashCode() {
        // Equal events, those with the same flag, hash alike: 1 for true and 0 for false.
        return this.hasInternet ? 1 : 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OnInternetConnectionCheckEvent(hasInternet=");
        return sb.append(this.hasInternet).append(')').toString();
    }
}
