/*
 * Serializable snapshot of one premise's meter-reading state: its address, type and id, the
 * reading interval and its dates, the dictations list, a refused count and several flags. The
 * fragment factory stores it whole in a Bundle, and the dictation-matching job reads its
 * dictations. The two copy helpers build changed copies that share the same dictations list, and
 * getDictationsWithoutValue picks the entries that still lack a value. equals, hashCode and
 * toString cover all thirteen fields, so adding a field means updating all three and both copy
 * helpers.
 */
package app.dictation3;


import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.domain.model.Dictation;
import hu.renvolio.android.domain.model.ServiceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ZenteToData implements Serializable {

    public final String premiseAddress;
    public final ServiceType premiseType;
    public final String premiseId;
    public final boolean isInDictationInterval;
    public final boolean isYearlyReading;
    public final int expiryDays;
    /**
     * Both dates may be null. equals compares them null-safely and hashCode counts a null as 0.
     */
    public final org.threeten.bp.OffsetDateTime dictationDateStart;
    public final org.threeten.bp.OffsetDateTime dictationDateEnd;
    /**
     * The constructor does not null-check this list, but hashCode and getDictationsWithoutValue
     * use it without a check, so it must not be null.
     */
    public final List<Dictation> dictations;
    /**
     * refusedDictationCount and shouldUseCameraForDictation are the only non-final fields.
     * Changing either one after construction changes equals and hashCode, so an instance must not
     * be changed while it sits in a hash-based collection.
     */
    public int refusedDictationCount;
    public final boolean glEnabled;
    public final boolean isFirstDictation;
    public boolean shouldUseCameraForDictation;

    public ZenteToData(final String premiseAddress,
            final ServiceType premiseType, final String premiseId,
            final boolean isInDictationInterval, final boolean isYearlyReading,
            final int expiryDays, final org.threeten.bp.OffsetDateTime dictationDateStart,
            final org.threeten.bp.OffsetDateTime dictationDateEnd, final List<Dictation> dictations,
            final int refusedDictationCount, final boolean glEnabled,
            final boolean isFirstDictation, final boolean shouldUseCameraForDictation) {
        // Only the three premise fields are checked; the dates, flags and list are stored as
        // given.
        Intrinsics.checkNotNullParameter(premiseAddress, "premiseAddress");
        Intrinsics.checkNotNullParameter(premiseType, "premiseType");
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        this.premiseAddress = premiseAddress;
        this.premiseType = premiseType;
        this.premiseId = premiseId;
        this.isInDictationInterval = isInDictationInterval;
        this.isYearlyReading = isYearlyReading;
        this.expiryDays = expiryDays;
        this.dictationDateStart = dictationDateStart;
        this.dictationDateEnd = dictationDateEnd;
        this.dictations = dictations;
        this.refusedDictationCount = refusedDictationCount;
        this.glEnabled = glEnabled;
        this.isFirstDictation = isFirstDictation;
        this.shouldUseCameraForDictation = shouldUseCameraForDictation;
    }

    // Bits of the mask choose which values are taken over from the source data
    public static ZenteToData copy$default(ZenteToData zenteToData, boolean shouldUseCameraForDictation, int mask) {
        // Every field except the last two is copied from the source, whatever the mask.
        String premiseAddress = zenteToData.premiseAddress;
        ServiceType premiseType = zenteToData.premiseType;
        String premiseId = zenteToData.premiseId;
        boolean isInDictationInterval = zenteToData.isInDictationInterval;
        boolean isYearlyReading = zenteToData.isYearlyReading;
        int expiryDays = zenteToData.expiryDays;
        org.threeten.bp.OffsetDateTime start = zenteToData.dictationDateStart;
        org.threeten.bp.OffsetDateTime dictationDateEnd = zenteToData.dictationDateEnd;
        List<Dictation> dictations = zenteToData.dictations;
        int refusedDictationCount = zenteToData.refusedDictationCount;
        boolean glEnabled = zenteToData.glEnabled;
        // Bit 0x800 keeps isFirstDictation. When the bit is clear the copy gets false, because
        // this helper has no parameter that could supply another value.
        boolean isFirstDictation = (mask & 0x800) != 0 ? zenteToData.isFirstDictation : false;
        // Bit 4096 (0x1000) keeps the source camera flag; when it is clear, the passed value is
        // used. For example, mask 0x800 keeps isFirstDictation and takes the new camera flag,
        // while mask 0 sets isFirstDictation to false and takes the new flag.
        if ((mask & 4096) != 0) {
            shouldUseCameraForDictation = zenteToData.shouldUseCameraForDictation;
        }
        Intrinsics.checkNotNullParameter(premiseAddress, "premiseAddress");
        Intrinsics.checkNotNullParameter(premiseType, "premiseType");
        Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        // A source whose dictations list is null fails here, before any copy is built.
        Intrinsics.checkNotNullParameter(dictations, "dictations");
        return new ZenteToData(premiseAddress, premiseType, premiseId, isInDictationInterval, isYearlyReading, expiryDays, start, dictationDateEnd, dictations, refusedDictationCount, glEnabled, isFirstDictation, shouldUseCameraForDictation);
    }

    /** The same data with isFirstDictation set as given; the dictations list is shared. */
    public final ZenteToData copy(final boolean isFirstDictation) {
        // Apart from the constructor's three premise checks, nothing is null-checked here, unlike
        // copy$default.
        return new ZenteToData(premiseAddress, premiseType, premiseId, isInDictationInterval, isYearlyReading, expiryDays,
                dictationDateStart, dictationDateEnd, dictations, refusedDictationCount, glEnabled, isFirstDictation,
                shouldUseCameraForDictation);
    }

    /**
     * Returns a new list of the entries whose value is null, in list order. The Dictation objects
     * themselves are shared, not copied. An empty result means every entry already has a value, or
     * the list is empty.
     */
    public final ArrayList<Dictation> getDictationsWithoutValue() {
        final ArrayList<Dictation> list = new ArrayList<>();
        final Iterator<Dictation> iterator = this.dictations.iterator();

        while (iterator.hasNext()) {
            final Dictation dictation = iterator.next();
            if (dictation.getValue() == null) {
                list.add(dictation);
            }
        }
        return list;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // Any other type is unequal. After this check all thirteen fields are compared:
        // premiseType with ==, since enum constants are singletons, the object fields with
        // null-safe areEqual, and the primitives with ==.
        if (other instanceof ZenteToData == false) {
            return false;
        }

        final ZenteToData zenteToData = (ZenteToData)other;
        return Intrinsics.areEqual(this.premiseAddress, zenteToData.premiseAddress) &&
                this.premiseType == zenteToData.premiseType &&
                Intrinsics.areEqual(this.premiseId, zenteToData.premiseId) &&
                this.isInDictationInterval == zenteToData.isInDictationInterval &&
                this.isYearlyReading == zenteToData.isYearlyReading &&
                this.expiryDays == zenteToData.expiryDays &&
                Intrinsics.areEqual(this.dictationDateStart, zenteToData.dictationDateStart) &&
                Intrinsics.areEqual(this.dictationDateEnd, zenteToData.dictationDateEnd) &&
                Intrinsics.areEqual(this.dictations, zenteToData.dictations) &&
                this.refusedDictationCount == zenteToData.refusedDictationCount &&
                this.glEnabled == zenteToData.glEnabled &&
                this.isFirstDictation == zenteToData.isFirstDictation &&
                this.shouldUseCameraForDictation == zenteToData.shouldUseCameraForDictation;
    }

    @Override
    public final int hashCode() {
        // Builds the hash as a 31-multiplier chain over the fields in declaration order. Booleans
        // count as 1 or 0, null dates as 0, and int fields are added directly; for example,
        // expiryDays 7 after a running total s gives (s + 7) * 31. Overflow wraps silently.
        final int addressHash = this.premiseAddress.hashCode() * 31;
        final int premiseHash = ((addressHash + this.premiseType.hashCode()) * 31 + this.premiseId.hashCode()) * 31;
        final int afterInterval = (premiseHash + (this.isInDictationInterval ? 1 : 0)) * 31;
        final int afterYearly = (afterInterval + (this.isYearlyReading ? 1 : 0)) * 31;
        final int afterExpiry = (afterYearly + this.expiryDays) * 31;
        final org.threeten.bp.OffsetDateTime dictationDateStart = this.dictationDateStart;
        final int afterStart = (afterExpiry + (dictationDateStart == null ? 0 : dictationDateStart.hashCode())) * 31;
        final org.threeten.bp.OffsetDateTime dictationDateEnd = this.dictationDateEnd;
        // This single step folds in both the end date and the dictations list.
        final int afterDictations = ((afterStart + (dictationDateEnd != null ? dictationDateEnd.hashCode() : 0)) * 31 + this.dictations.hashCode()) * 31;
        final int afterRefused = (afterDictations + this.refusedDictationCount) * 31;
        final int afterGlEnabled = (afterRefused + (this.glEnabled ? 1 : 0)) * 31;
        final int afterFirstDictation = (afterGlEnabled + (this.isFirstDictation ? 1 : 0)) * 31;
        // The camera flag is added last without a final multiply.
        return afterFirstDictation + (this.shouldUseCameraForDictation ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, and the list prints through its own toString.
        final StringBuilder sb = new StringBuilder("ZenteToData(premiseAddress=");
        final String premiseAddress = this.premiseAddress;
        final ServiceType premiseType = this.premiseType;
        final String premiseId = this.premiseId;
        final boolean isInDictationInterval = this.isInDictationInterval;
        final boolean isYearlyReading = this.isYearlyReading;
        final int expiryDays = this.expiryDays;
        final org.threeten.bp.OffsetDateTime dictationDateStart = this.dictationDateStart;
        final org.threeten.bp.OffsetDateTime dictationDateEnd = this.dictationDateEnd;
        final List<Dictation> dictations = this.dictations;
        final int refusedDictationCount = this.refusedDictationCount;
        final boolean glEnabled = this.glEnabled;
        final boolean isFirstDictation = this.isFirstDictation;
        final boolean shouldUseCameraForDictation = this.shouldUseCameraForDictation;
        sb.append(premiseAddress);
        sb.append(", premiseType=");
        sb.append(premiseType);
        sb.append(", premiseId=");
        sb.append(premiseId);
        sb.append(", isInDictationInterval=");
        sb.append(isInDictationInterval);
        sb.append(", isYearlyReading=");
        sb.append(isYearlyReading);
        sb.append(", expiryDays=");
        sb.append(expiryDays);
        sb.append(", dictationDateStart=");
        sb.append(dictationDateStart);
        sb.append(", dictationDateEnd=");
        sb.append(dictationDateEnd);
        sb.append(", dictations=");
        sb.append(dictations);
        sb.append(", refusedDictationCount=");
        sb.append(refusedDictationCount);
        sb.append(", glEnabled=");
        sb.append(glEnabled);
        sb.append(", isFirstDictation=");
        sb.append(isFirstDictation);
        sb.append(", shouldUseCameraForDictation=");
        return sb.append(shouldUseCameraForDictation).append(')').toString();
    }
}
