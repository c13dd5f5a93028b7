package common;

import android.view.View;

import hu.renvolio.android.ui.common.ExpandableView;

/**
 * Posted after the rows inside an expandable panel changed: measures the content again at the
 * panel's width, so an expanded panel takes the new height, and keeps the given expanded state.
 */
public final class ExpandedStateRunnable implements Runnable {
    private final ExpandableView view;
    private final boolean expanded;

    public ExpandedStateRunnable(ExpandableView view, boolean expanded) {
        this.view = view;
        this.expanded = expanded;
    }

    @Override
    public void run() {
        View content = view.contentLayout;
        content.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        view.setContentHeight(content.getMeasuredHeight());
        view.setExpandedWithoutAnimation(expanded);
    }
}
