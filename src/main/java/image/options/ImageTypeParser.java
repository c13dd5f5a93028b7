/*
 * Detects an image's format from a ByteBuffer or an InputStream, and reads an orientation value
 * from a stream given Glide's ArrayPool.
 */
package image.options;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface ImageTypeParser {
   ImageHeaderParser.ImageType getTypeFromBuffer(ByteBuffer buffer) throws IOException;

   /**
    * Unlike the two type methods, this one takes an ArrayPool from the caller alongside the
    * stream.
    */
   int getOrientation(InputStream stream, ArrayPool arrayPool) throws IOException;

   ImageHeaderParser.ImageType getType(InputStream stream) throws IOException;
}
