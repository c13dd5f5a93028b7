/*
 * Adds spacing around RecyclerView items from a fixed size, and layoutMode picks the pattern. Mode
 * 0 writes left and right offsets and widens the outer edge of the first and last items. Any other
 * mode only puts the spacing above every item except the first. Each branch writes only the sides
 * it names.
 */
package app.common.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;


/**
 * Recycler view eleme köré dinamikusan beállított margó.
 *
 * @param marginSize a margó mérete
 * @param layoutDirection a layout iránya (0 = vízszintes, egyéb = függőleges)
 */
public final class ListSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int layoutMode;

    public ListSpacingDecoration(int marginSize, int layoutDirection) {
        this.layoutMode = layoutDirection;
        this.spacing = marginSize;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State value) {
        switch (layoutMode) {
            case 0:
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                Intrinsics.checkNotNullParameter(value, "state");
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                // A holder with no adapter position yields -1. This falls to the middle-item case
                // unless the adapter is empty, where -1 matches the last position.
                int position = holder == null ? -1 : holder.getAdapterPosition();

                int space = spacing;

                // az első és az utolsó elem külső oldalán négyszeres margó
                if (position == 0) {
                    // With spacing 8, the first item gets 32 on the left and 8 on the right. A
                    // single-item list also takes this branch, so its right side stays 8.
                    rect.left = space * 4;
                    rect.right = space;
                } else {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // Throws if the RecyclerView has no adapter. Here the count comes from the
                    // adapter, not from the layout state.
                    Intrinsics.checkNotNull(adapter);
                    if (position == adapter.getItemCount() - 1) {
                        rect.left = space;
                        rect.right = space * 4;
                    } else {
                        rect.left = space;
                        rect.right = space;
                    }
                }
                break;

                default:
                    Intrinsics.checkNotNullParameter(rect, "outRect");
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(recyclerView, "parent");
                    Intrinsics.checkNotNullParameter(value, "state");
                    RecyclerView.ViewHolder topHolder = recyclerView.getChildViewHolder(view);
                    // Position 0 gets no top gap, so the spacing appears only between items; a
                    // view with no position (-1) still gets it.
                    if ((topHolder == null ? -1 : topHolder.getAdapterPosition()) != 0) {
                        rect.top = spacing;
                    }
        }

    }
}
