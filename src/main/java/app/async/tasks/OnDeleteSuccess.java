/*
 * Carries a one-shot event signalling a completed delete, with a flag telling the receiver whether
 * to log the user out. Instances compare, hash and print by that single flag.
 */
package app.async.tasks;

public final class OnDeleteSuccess implements co.zsmb.rainbowcake.base.OneShotEvent {
    public final boolean shouldLogout;

    public OnDeleteSuccess(boolean shouldLogout) {
        this.shouldLogout = shouldLogout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OnDeleteSuccess)) {
                return false;
            }

            OnDeleteSuccess other = (OnDeleteSuccess) obj;
            if (this.shouldLogout != other.shouldLogout) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, so equal events always hash alike.
        int flag = this.shouldLogout ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }

        return flag;
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnDeleteSuccess(shouldLogout=").append(this.shouldLogout).append(')').toString();
    }
}
