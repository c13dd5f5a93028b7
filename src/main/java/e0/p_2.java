package e0;

/**
 * A pair of positions in a list diff (RecyclerView keeps its own package-private); SortComparator
 * kind 10 orders them by a, then b.
 */
public class p_2 {
    public int a;
    public int b;
}
