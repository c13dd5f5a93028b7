/*
 * Presents a MapEntrySet's flat keys-and-values array as a read-only indexed list of entries. Each
 * get builds a new immutable entry, and the size comes from the set's entryCount.
 */
package app.model;

import java.util.AbstractMap;
import java.util.Objects;

public final class MapEntryList extends ImmutableListBase {

    public final MapEntrySet entrySet;

    public MapEntryList(MapEntrySet mapEntrySet) {
        this.entrySet = mapEntrySet;
    }

    @Override
    public final Object get(int index) {
        int valueIndex;
        MapEntrySet mapEntrySet = this.entrySet;
        // The index is checked against entryCount before any array access. Index 2 reads key slot
        // 4 and value slot 5, and a null in either slot throws NullPointerException.
        IndexChecks.checkElementIndex(index, mapEntrySet.entryCount);
        // Keys and values are stored alternately: key at 2 * index, value right after it
        int keyIndex = index + index;
        Object[] keysAndValues = mapEntrySet.keysAndValues;
        Object key = keysAndValues[keyIndex];
        Objects.requireNonNull(key);
        valueIndex = keyIndex + 1;
        Object value = keysAndValues[valueIndex];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return this.entrySet.entryCount;
    }
}
