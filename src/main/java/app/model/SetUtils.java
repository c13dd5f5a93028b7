/*
 * Removes from a set every element of a collection and reports whether anything was removed; a
 * null collection throws NullPointerException at getClass().
 */
package app.model;

import collect.CountedCollection;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class SetUtils {
    public static boolean removeAll(Set set, Collection collection) {
        collection.getClass();
        if (collection instanceof CountedCollection) {
            collection = ((CountedCollection) collection).distinctElements();
        }
        boolean changed = false;
        // A CountedCollection is first reduced to its distinct elements. When the collection is a
        // larger Set, scanning the set costs set.size() lookups, for example 3 contains checks
        // instead of 10 removals.
        if ((collection instanceof Set) && collection.size() > set.size()) {
            Iterator it = set.iterator();
            collection.getClass();
            while (it.hasNext()) {
                if (collection.contains(it.next())) {
                    it.remove();
                    changed = true;
                }
            }
            return changed;
        }
        for (Object element : collection) {
            changed |= set.remove(element);
        }
        return changed;
    }
}
