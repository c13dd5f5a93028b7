package enums;

/**
 * Enum constants that the code keeps as int codes: code 1 is the first constant (ordinal 0),
 * code 2 the second, and so on.
 */
public final class ChoiceIndex {

    private ChoiceIndex() {
    }

    /** The codes of an enum of count constants: 1 to count. */
    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    /** The ordinal of a constant given as its int code, or as the enum constant itself. */
    public static int ordinal(Object constant) {
        if (constant instanceof Integer) {
            return (Integer) constant - 1;
        }
        return ((Enum<?>) constant).ordinal();
    }
}
