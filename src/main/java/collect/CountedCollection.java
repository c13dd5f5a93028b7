package collect;

import java.util.Collection;
import java.util.Set;

/**
 * A collection that may hold an element several times; distinctElements gives each one once.
 */
public interface CountedCollection extends Collection {
    Set distinctElements();
}
