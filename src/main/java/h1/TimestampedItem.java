package h1;

/**
 * An entry with a timestamp, null when unknown; SortComparator kind 13 puts newer ones first.
 */
public class TimestampedItem {
    public Comparable timestamp;
}
