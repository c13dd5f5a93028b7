package w8;

public abstract class e_2 {

    /**
     * Annotation name that a_2.c tests functions against when a is not 1.
     */
    public static final Q8.b_2 a = new Q8.b_2("kotlin.internal.PlatformDependent");
}
