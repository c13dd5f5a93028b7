/*
 * On each scroll of a RecyclerView image pager, finds the first fully visible item. It reports
 * that position and the adapter's item count to the owner's slider indicator tabs, so the
 * indicators follow the shown page.
 */
package hu.renvolio.android.ui.common;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import hu.renvolio.android.R;

public final class ImagePagerScrollListener implements View.OnScrollChangeListener {
    public final ImagePagerView owner;

    public ImagePagerScrollListener(ImagePagerView imagePagerView) {
        this.owner = imagePagerView;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(
            View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ImagePagerView imagePagerView = this.owner;
        Intrinsics.checkNotNullParameter(imagePagerView, "this$0");
        // Scroll events from any view that is not a RecyclerView are ignored.
        RecyclerView recyclerView = view instanceof RecyclerView ? (RecyclerView) view : null;
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            LinearLayoutManager linearLayoutManager =
                    layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
            // Count used only when the recycler has no adapter.
            int itemCount = 1;
            // Position of the first fully visible item, or -1 if there is none.
            int visiblePosition = -1;
            if (linearLayoutManager != null) {
                visiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            }
            // A position of -1 also covers a layout manager that is not a LinearLayoutManager, and
            // mid-swipe moments when no item is fully shown. In those cases the indicator keeps
            // its last state. For example, with four images and item 2 fully visible, the tabs
            // receive updateTab(4, 2).
            if (visiblePosition != -1) {
                EonTabLayout eonTabLayout =
                        (EonTabLayout) imagePagerView.findViewById(R.id.sliderIndicators);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                eonTabLayout.updateTab(adapter != null ? adapter.getItemCount() : itemCount, visiblePosition);
            }
        }
    }
}
