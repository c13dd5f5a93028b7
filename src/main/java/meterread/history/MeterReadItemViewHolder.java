/*
 * Plain holder for one previous meter-read row; the adapter finds its child views by id when
 * binding.
 */
package meterread.history;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;


public final class MeterReadItemViewHolder extends RecyclerView.ViewHolder {
    public MeterReadItemViewHolder(View view) {
        super(view);
    }
}
