package adapters;

import android.view.ViewGroup;

import e0.I_2;
import e0.g0_2;

import java.util.List;

/**
 * Forwards every callback to delegate, which must be set before the first call.
 */
public final class DelegatingAdapter extends I_2 {
    public ItemDelegateManager delegate;
    /**
     * Must be null or a List, because a() casts it.
     */
    public Object items;

    @Override
    public final int a() {
        Object obj = items;
        // A null items counts as zero items rather than failing.
        return obj == null ? 0 : ((List) obj).size();
    }

    @Override
    public final int b(int position) {
        return delegate.getItemViewType(position, items);
    }

    @Override
    public final void c(g0_2 holder, int position) {
        Object obj = items;
        // Passes null payloads, while d forwards the payload list it receives.
        delegate.onBindViewHolder(obj, position, holder, null);
    }

    @Override
    public final void d(g0_2 holder, int position, List payloads) {
        delegate.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public final g0_2 e(ViewGroup parent, int viewType) {
        return delegate.onCreateViewHolder(parent, viewType);
    }

    @Override
    public final void f(g0_2 holder) {
        delegate.onViewAttachedToWindow(holder);
    }

    @Override
    public final void g(g0_2 holder) {
        delegate.onViewDetachedFromWindow(holder);
    }

    @Override
    public final void h(g0_2 holder) {
        delegate.onFailedToRecycleView(holder);
    }

    @Override
    public final void i(g0_2 holder) {
        delegate.onViewRecycled(holder);
    }
}
