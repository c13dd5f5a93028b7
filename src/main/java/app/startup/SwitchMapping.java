/*
 * Static table with one int slot per ChoiceIndex.values(1) entry, where slot zero holds one and
 * the others hold zero.
 */
package app.startup;

import enums.ChoiceIndex;

public abstract class SwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ChoiceIndex.values(1).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
