/*
 * Declares two calls taking a String or a boolean value; both may throw IOException.
 */
package encoding;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext d(String value) throws IOException;

    ValueEncoderContext f(boolean value) throws IOException;
}
