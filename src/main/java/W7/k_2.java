/*
 * Four operations implemented by both the empty l_2 and a_2 elements, including combine d and fold
 * j.
 */
package W7;

public interface k_2 {
    i_2 H(j_2 key);

    k_2 d(k_2 context);

    Object j(Object initial, kotlin.jvm.functions.Function2 operation);

    k_2 v(j_2 key);
}
