package m0;

/**
 * An entry with a count; SortComparator kind 15 orders by it.
 */
public class CountedItem {
    public int count;
}
