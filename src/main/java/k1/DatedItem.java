package k1;

/**
 * An entry with a date, null when unknown; SortComparator kind 14 puts newer ones first.
 */
public class DatedItem {
    public Comparable date;
}
