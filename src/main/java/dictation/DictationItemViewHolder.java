package dictation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hu.renvolio.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/** One dictation row of the send screen; the photo's corner radius is read from the resources once. */
public final class DictationItemViewHolder extends RecyclerView.ViewHolder {
    public final Lazy<Float> cornerRadius$delegate;

    public DictationItemViewHolder(View view) {
        super(view);
        this.cornerRadius$delegate = LazyKt.lazy(() -> view.getResources().getDimension(R.dimen.image_corner_radius));
    }
}
