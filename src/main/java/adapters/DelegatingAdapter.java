/*
 * Adapts RecyclerView to an AdapterDelegatesManager: every view-type, create, bind, attach, detach
 * and recycle callback is forwarded to the manager, together with the shared items object where it
 * is needed. The adapter itself only counts the items. Both fields must be set before the
 * RecyclerView queries the adapter.
 */
package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.List;

public final class DelegatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null before the adapter is used, because every callback except getItemCount
     * dereferences it.
     */
    public AdapterDelegatesManager delegate;
    /**
     * Must be null or a List, because getItemCount() casts it.
     */
    public Object items;

    @Override
    public final int getItemCount() {
        Object obj = items;
        // A null items object counts as an empty list, so the adapter reports zero rows until a
        // list is assigned.
        return obj == null ? 0 : ((List) obj).size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The whole items object is passed along with the position, so the manager decides the
        // view type from the item stored there.
        return delegate.getItemViewType(items, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object obj = items;
        // Passes null payloads, while the payload variant forwards the payload list it receives.
        delegate.onBindViewHolder(obj, position, holder, null);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegate.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegate.onCreateViewHolder(parent, viewType);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        delegate.onViewAttachedToWindow(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        delegate.onViewDetachedFromWindow(holder);
    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return delegate.onFailedToRecycleView(holder);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        delegate.onViewRecycled(holder);
    }
}
