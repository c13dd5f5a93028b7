/*
 * Immutable description of one key: status, numeric id, type and prefix. It has value equality
 * over all four fields and a readable text form.
 */
package app.crypto.keys;

import com.google.crypto.tink.KeyStatus;

import java.util.Objects;

public final class KeyInfo {
    public final KeyStatus status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeyInfo(KeyStatus status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public final boolean equals(Object o) {
        boolean sameType = o instanceof KeyInfo;
        boolean notEqual = false;
        if (!sameType) {
            return false;
        }
        KeyInfo other = (KeyInfo) o;
        KeyStatus otherStatus = other.status;
        // Status is compared by identity and the two strings with equals on this object's fields;
        // all four must match.
        return this.status == otherStatus && keyId == other.keyId && keyType.equals(other.keyType)
                && keyPrefix.equals(other.keyPrefix) ? true : notEqual;
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[4];
        Integer boxedKeyId = keyId;
        String keyTypeValue = this.keyType;
        String keyPrefixValue = this.keyPrefix;
        values[0] = status;
        values[1] = boxedKeyId;
        values[2] = keyTypeValue;
        values[3] = keyPrefixValue;
        // Objects.hash runs over status, boxed id, type and prefix. Null fields hash as 0, and
        // equal objects give equal hashes.
        return Objects.hash(values);
    }

    @Override
    public final String toString() {
        // Strings are single-quoted: keyId 7, type T and prefix P print as keyId=7, keyType='T',
        // keyPrefix='P'.
        return "(status=" + status + ", keyId=" + keyId + ", keyType='" + keyType + "', keyPrefix='" + keyPrefix + "')";
    }
}
