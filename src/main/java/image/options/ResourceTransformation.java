package image.options;

import android.content.Context;

import engine.Resource;

/**
 * As a DigestKey, every transformation also writes itself into digests.
 */
public interface ResourceTransformation extends DigestKey {
   Resource transform(Context context, Resource resource, int width, int height);
}
