package W7;

/**
 * The element stored under g.a, which c_2 keeps outermost.
 */
public interface h_2 extends i_2 {
}
