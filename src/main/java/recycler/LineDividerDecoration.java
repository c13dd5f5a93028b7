package recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Vertical list divider; subclasses read the drawable and the orientation to size the offsets.
 */
public class LineDividerDecoration extends DividerItemDecoration {
    protected Drawable divider;
    protected int orientation = VERTICAL;

    public LineDividerDecoration(Context context) {
        super(context, VERTICAL);
        divider = getDrawable();
    }

    @Override
    public void setDrawable(Drawable drawable) {
        super.setDrawable(drawable);
        divider = drawable;
    }
}
