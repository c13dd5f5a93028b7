/*
 * Presents an immutable map's keys-and-values array as a set of entries. The size is half the
 * array length. Membership is checked by asking the owning map for the entry's key. Iteration and
 * copying both go through a MapEntryList over the same array, built lazily and cached in
 * cachedList.
 */
package app.model;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends ImmutableSetBase {

    public final transient ImmutableMapBase map;

    // Keys and values stored alternately
    public final transient Object[] keysAndValues;

    public final transient int entryCount;

    public MapEntrySet(ImmutableMapBase map, Object[] keysAndValues) {
        this.map = map;
        this.keysAndValues = keysAndValues;
        // Integer division, so a 6-slot array yields 3 entries and an odd trailing slot is
        // ignored.
        this.entryCount = keysAndValues.length / 2;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Non-entries and entries with a null value are never members. Otherwise the entry's
            // value must equal the map's value for that key.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] destination) {
        // Any call that finds cachedList empty builds the list view and stores it, so
        // copyIntoArray and iterator share one instance afterwards.
        ImmutableListBase list = this.cachedList;
        if (list == null) {
            list = new MapEntryList(this);
            this.cachedList = list;
        }
        return list.copyIntoArray(offset, destination);
    }

    @Override
    public final Iterator iterator() {
        ImmutableListBase list = this.cachedList;
        if (list == null) {
            list = new MapEntryList(this);
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.entryCount;
    }
}
