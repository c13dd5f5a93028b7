/*
 * View state for a failed dictation send: it keeps the ZenteToData being sent, an optional error
 * message text and optional string-resource ids for the title and the message. Equality and hash
 * use all five fields, comparing each nullable one with null-safe areEqual, so two states built
 * from the same arguments are equal.
 */
package app.zenteto.send;

import app.dictation3.ZenteToData;

import kotlin.jvm.internal.Intrinsics;

public final class SendDictationErrorState extends ProfileNavigationEvent {
    public final ZenteToData zenteToData;
    public final String errorTitle;
    public final String errorMessage;
    public final Integer errorTitleResId;
    public final Integer errorMessageResId;

    /**
     * With mask 20, which sets bits 4 and 16, both str and num2 become null whatever was passed,
     * while num is kept as given for every mask.
     */
    public SendDictationErrorState(ZenteToData zenteToData, String str, Integer num, Integer num2, int mask) {
        Intrinsics.checkNotNullParameter(zenteToData, "zenteToData");
        // set bits in mask mark arguments left at their default (null)
        str = (mask & 4) != 0 ? null : str;
        num2 = (mask & 16) != 0 ? null : num2;
        this.zenteToData = zenteToData;
        this.errorTitle = null;
        this.errorMessage = str;
        this.errorTitleResId = num;
        this.errorMessageResId = num2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendDictationErrorState)) {
            return false;
        }
        SendDictationErrorState sendDictationErrorState = (SendDictationErrorState) obj;
        if (!Intrinsics.areEqual(this.zenteToData, sendDictationErrorState.zenteToData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorTitle, sendDictationErrorState.errorTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, sendDictationErrorState.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorTitleResId, sendDictationErrorState.errorTitleResId)) {
            return false;
        }
        return Intrinsics.areEqual(this.errorMessageResId, sendDictationErrorState.errorMessageResId);
    }

    @Override
    public final int hashCode() {
        // zenteToData is hashed without a null check because the constructor rejects null; each
        // nullable field adds 0 when null.
        int hashCode = this.zenteToData.hashCode() * 31;
        String str = this.errorTitle;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.errorMessage;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.errorTitleResId;
        int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.errorMessageResId;
        return hashCode4 + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Label is SendDictationError, not the class name, so log searches must use it.
        return "SendDictationError(zenteToData=" + this.zenteToData + ", errorTitle=" + this.errorTitle + ", errorMessage=" + this.errorMessage + ", errorTitleResId=" + this.errorTitleResId + ", errorMessageResId=" + this.errorMessageResId + ")";
    }
}
