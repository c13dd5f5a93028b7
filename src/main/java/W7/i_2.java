package W7;

/**
 * One element of a k_2 context; by itself it is a context holding just this element.
 */
public interface i_2 extends k_2 {
    j_2 getKey();
}
