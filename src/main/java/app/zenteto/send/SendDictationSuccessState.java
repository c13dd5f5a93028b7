/*
 * View state for a successful dictation send, carrying a non-null message; equality and hash
 * depend only on that message.
 */
package app.zenteto.send;

import kotlin.jvm.internal.Intrinsics;

public final class SendDictationSuccessState extends ProfileNavigationEvent {
    public final String message;

    public SendDictationSuccessState(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SendDictationSuccessState) {
            return Intrinsics.areEqual(this.message, ((SendDictationSuccessState) obj).message);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Matches equals: two states with equal messages give the same hash.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // Label is SendDictationSuccess, not the class name.
        return (new StringBuilder("SendDictationSuccess(message=")).append(this.message).append(')').toString();
    }
}
