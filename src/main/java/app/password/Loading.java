/*
 * View state for a pending operation, with one flag that tells saving apart from other loading;
 * two instances are equal when their flags match.
 */
package app.password;


public final class Loading extends PresentationState {
    public final boolean isSaving;

    public Loading(boolean isSaving) {
        this.isSaving = isSaving;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Loading) {
            return this.isSaving == ((Loading) obj).isSaving;
        }
        return false;
    }

    /**
     * Returns 1 for true and 0 for false, which agrees with equals on the single flag.
     */
    public final int hashCode() {
        boolean isSaving = this.isSaving;
        if (isSaving) {
            return 1;
        }
        return isSaving ? 1 : 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Loading(isSaving=");
        return sb.append(this.isSaving).append(')').toString();
    }
}
