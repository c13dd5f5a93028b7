package res.attrs;

import hu.renvolio.android.R;

/**
 * Ids in each array are in ascending order. Some ids recur across arrays, for example sharedAttrs
 * shares one with highlightAttrs and dualAttrs.
 * The arrays the app's views read name their attrs: aapt here gives attrs type 0x7f01, not the
 * 0x7f04 of the raw ids.
 */
public abstract class ThemeAttrs {
    public static final int[] sharedAttrs = new int[]{2130968673, 2130968674, 2130968739, 2130968839, 2130968866, 2130968926, 2130968933, 2130968965, 2130969060, 2130969219, 2130969221, 2130969243};
    public static final int[] nativeAttrs = new int[]{16843087, 16843104, 16843296, 16843364, 2130968915, 2130968919, 2130968926, 2130969068, 2130969086, 2130969087, 2130969088};
    public static final int[] accentAttrs = new int[]{2130969219};
    public static final int[] highlightAttrs = new int[]{2130969221};
    public static final int[] borderAttrs = new int[]{2130969181};
    public static final int[] dualAttrs = new int[]{2130969066, 2130969221};
    public static final int[] panelAttrs = new int[]{R.attr.expandableAnimationDuration, R.attr.expandableAnimationInterpolator, R.attr.expandableChevronView, R.attr.expandableContentLayout, R.attr.expandableChevronRotation, R.attr.expandableTitleLayout};
    public static final int[] overlayAttrs = new int[]{R.attr.maxListHeight, R.attr.maxListHeightRatio};
}
