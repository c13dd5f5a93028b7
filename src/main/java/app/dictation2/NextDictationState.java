/*
 * Immutable list item for an upcoming dictation period: optional start and end times plus an
 * isLast flag. Equality, hashing and printing all accept null times.
 */
package app.dictation2;

import org.threeten.bp.OffsetDateTime;


import kotlin.jvm.internal.Intrinsics;

public final class NextDictationState extends DictationListItem {
    public final OffsetDateTime nextDictationStart;

    public final OffsetDateTime nextDictationEnd;

    public final boolean isLast;

    public NextDictationState(OffsetDateTime nextDictationStart, OffsetDateTime nextDictationEnd, boolean isLast) {
        this.nextDictationStart = nextDictationStart;
        this.nextDictationEnd = nextDictationEnd;
        this.isLast = isLast;
    }

    @Override
    public final String toString() {
        // Null times print as null.
        StringBuilder builder = (new StringBuilder("NextDictation(nextDictationStart=")).append(this.nextDictationStart).append(", nextDictationEnd=").append(this.nextDictationEnd).append(", isLast=");
        return builder.append(this.isLast).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // A null time adds 0. Example: both times null and isLast true give (0 * 31 + 0) * 31 + 1
        // = 1.
        OffsetDateTime date = this.nextDictationStart;
        int result = (date == null ? 0 : date.hashCode()) * 31;
        date = this.nextDictationEnd;
        result = (result + (date != null ? date.hashCode() : 0)) * 31;

        return result + (this.isLast ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NextDictationState)) {
            return false;
        } else {
            NextDictationState otherState = (NextDictationState)other;
            // OffsetDateTime equality compares local date-time and offset, so the same instant
            // written with two different offsets counts as a different item.
            if (!Intrinsics.areEqual(this.nextDictationStart, otherState.nextDictationStart)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nextDictationEnd, otherState.nextDictationEnd)) {
                return false;
            } else {
                return this.isLast == otherState.isLast;
            }
        }
    }
}
