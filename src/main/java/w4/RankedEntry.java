package w4;

/**
 * An entry with a rank; SortComparator kind 20 orders by it.
 */
public class RankedEntry {
    public int rank;
}
