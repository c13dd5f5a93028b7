/*
 * Rebuilds an EonTabLayout's indicator tabs when run. It removes all children, then inflates count
 * tab views, choosing each layout from the layout's mode and whether that index is the selected
 * one. In mode 0 it then tints each image tab blue when selected and gray otherwise. A count of
 * zero or less leaves the layout empty.
 */
package hu.renvolio.android.ui.common;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import hu.renvolio.android.R;
import androidx.core.content.ContextCompat;

public final class TabPopulator implements Runnable {

    public final EonTabLayout layout;
    public final int count;
    public final int selectedIndex;

    public TabPopulator(EonTabLayout layout, int count, int selectedIndex) {
        this.layout = layout;
        this.count = count;
        this.selectedIndex = selectedIndex;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EonTabLayout layout = this.layout;
        // Clearing first keeps each child's index equal to the loop index, which the getChildAt
        // lookup below relies on.
        layout.removeAllViews();
        int count = this.count;
        int index = 0;
        while (index < count) {
            int selected = this.selectedIndex;
            // In mode 1, the selected tab uses the wide selected layout and all others use the
            // wide unselected one. In any other mode, every tab uses the narrow unselected layout.
            // For example, mode 1 with a count of 3 and selection 1 gives wide unselected, wide
            // selected, wide unselected. Inflating with attach set to true adds each view to the
            // layout.
            LayoutInflater.from(layout.getContext())
                    .inflate(index == selected && layout.mode == 1 ? R.layout.tab_wide_selected
                                    : (index == selected || layout.mode != 1)
                                            ? R.layout.tab_narrow_unselected
                                            : R.layout.tab_wide_unselected,
                            layout,
                            true);
            View childAt = layout.getChildAt(index);
            // Tabs whose root is not an ImageView keep their inflated look and get no tint.
            ImageView imageView = childAt instanceof ImageView ? (ImageView) childAt : null;
            if (imageView != null) {
                // Only mode 0 marks the selection by tint, since its tabs all share the narrow
                // layout.
                if (layout.mode == 0) {
                    imageView.setImageTintList(
                            (index == selected)
                                    ? ColorStateList.valueOf(
                                            ContextCompat.getColor(
                                                    layout.getContext(), R.color.eon_blue))
                                    : ColorStateList.valueOf(
                                            ContextCompat.getColor(
                                                    layout.getContext(), R.color.eon_gray)));
                }
            }
            index++;
        }
    }
}
