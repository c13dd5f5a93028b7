package app.support;

import image.options.DigestUpdater;

import java.security.MessageDigest;

/**
 * The updater of an option whose value takes no part in the cache key: it adds nothing to the
 * digest. kind tells the uses apart; every kind behaves the same.
 */
public final class EmptyDigestUpdater implements DigestUpdater {
    public final int kind;

    public EmptyDigestUpdater(int kind) {
        this.kind = kind;
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest digest) {
    }
}
