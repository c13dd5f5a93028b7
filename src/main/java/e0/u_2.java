package e0;

/**
 * A prefetch task (RecyclerView keeps its own package-private): d the view, a whether it is
 * immediate, b the view velocity, c the distance to the item; SortComparator kind 11 orders them.
 */
public class u_2 {
    public boolean a;
    public int b;
    public int c;
    public Object d;
}
