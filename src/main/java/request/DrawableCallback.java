package request;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener told only of the loaded drawable; a failed load is left to Glide.
 */
public interface DrawableCallback extends RequestListener<Drawable> {
    void onDrawable(Object result);

    @Override
    default boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        onDrawable(resource);
        return false;
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
