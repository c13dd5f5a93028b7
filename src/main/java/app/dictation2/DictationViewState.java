/*
 * Immutable list item carrying the days left and two flags; equals, hashCode and toString all
 * cover the same three fields, so two items with equal values are interchangeable.
 */
package app.dictation2;


public final class DictationViewState extends DictationListItem {
    public final int remainingDays;

    public final boolean isBusiness;

    public final boolean isZenteTo;

    public DictationViewState(int remainingDays, boolean isBusiness, boolean isZenteTo) {
        this.remainingDays = remainingDays;
        this.isBusiness = isBusiness;
        this.isZenteTo = isZenteTo;
    }

    @Override
    public final String toString() {
        // Prints with the prefix Dictation, e.g. remainingDays 3, true and false give
        // Dictation(remainingDays=3, isBusiness=true, isZenteTo=false).
        StringBuilder builder = (new StringBuilder("Dictation(remainingDays=")).append(this.remainingDays).append(", isBusiness=").append(this.isBusiness).append(", isZenteTo=");
        return builder.append(this.isZenteTo).append(')').toString();
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.remainingDays);
        // Booleans add 1 or 0. Example: remainingDays 3, isBusiness true and isZenteTo
        // false give (3 * 31 + 1) * 31 + 0 = 2914.
        result = (result * 31 + (this.isBusiness ? 1 : 0)) * 31;

        return result + (this.isZenteTo ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order, stopping at the first difference; objects of
        // any other class, including other list items, are never equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof DictationViewState)) {
            return false;
        } else {
            DictationViewState otherState = (DictationViewState)other;
            if (this.remainingDays != otherState.remainingDays) {
                return false;
            } else if (this.isBusiness != otherState.isBusiness) {
                return false;
            } else {
                return this.isZenteTo == otherState.isZenteTo;
            }
        }
    }
}
