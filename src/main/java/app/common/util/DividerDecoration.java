/*
 * Offsets RecyclerView items by the size of the inherited divider drawable and leaves the last
 * item with no offset. The gap goes below an item when the inherited orientation is 1 and to its
 * right otherwise. With no divider, every offset is zero.
 */
package app.common.util;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import recycler.LineDividerDecoration;

public final class DividerDecoration extends LineDividerDecoration {
    public DividerDecoration(Context context) {
        super(context);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State value) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(value, "state");
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        // A missing holder counts as position -1. The position is compared with the layout state's
        // item count, so with zero items -1 matches and the view is treated as last.
        boolean isLastItem = (holder == null ? -1 : holder.getAdapterPosition()) == value.getItemCount() - 1;

        if (isLastItem) {
            rect.setEmpty();
            return;
        }
        Drawable drawable = this.divider;
        if (drawable == null) {
            rect.set(0, 0, 0, 0);
        } else if (this.orientation == 1) {
            rect.set(0, 0, 0, drawable.getIntrinsicHeight());
        } else {
            rect.set(0, 0, drawable.getIntrinsicWidth(), 0);
        }
    }
}
