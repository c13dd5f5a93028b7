package app.zenteto.send;

import g8.i_2;
import g8.j_2;

/**
 * Terminal state holding a result message. Equality and hash depend on message alone, and toString
 * prints "SendDictationSuccess(message=…)".
 */
public final class SendDictationSuccessState extends ProfileNavigationEvent {
    public final String message;

    public SendDictationSuccessState(String message) {
        j_2.f(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SendDictationSuccessState) {
            return j_2.a(this.message, ((SendDictationSuccessState) obj).message);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return i_2.m(new StringBuilder("SendDictationSuccess(message="), this.message, ')');
    }
}
