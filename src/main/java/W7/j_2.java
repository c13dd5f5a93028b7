package W7;

/**
 * The key an element of a k_2 context is stored under.
 */
public interface j_2 {
}
