/*
 * Turns a Resource into another one for a target width and height; as a Key, it can also
 * contribute to cache keys.
 */
package image.options;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation extends Key {
   Resource transform(Context context, Resource resource, int width, int height);
}
