/*
 * Declares the calls an object encoder writes through: each method takes one value plus either a
 * FieldDescriptor or a String name and returns an ObjectEncoderContext.
 */
package encoding;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext a(String name, boolean value);

    ObjectEncoderContext b(FieldDescriptor field, Object value);

    ObjectEncoderContext c(int value, String name);

    ObjectEncoderContext e(FieldDescriptor field, int value) throws IOException;

    ObjectEncoderContext g(FieldDescriptor field, long value) throws IOException;

    ObjectEncoderContext h(Object value, String name);

    ObjectEncoderContext i(long value, String name);
}
