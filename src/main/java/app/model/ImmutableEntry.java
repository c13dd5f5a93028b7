/*
 * Holds a fixed key and value as a serializable map entry; setValue always throws
 * UnsupportedOperationException, so an entry never changes after construction.
 */
package app.model;

import java.io.Serializable;

public final class ImmutableEntry extends BillingState implements Serializable {
    public final Object key;
    public final Object value;

    public ImmutableEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException();
    }
}
