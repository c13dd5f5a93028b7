// Compile-only stand-in for a library internal used by a library fragment (protobuf-lite inside ML Kit barcode).
package protobuilder;

public final class MessageBuilder {
    public MessageBuilder(Object defaultInstance) {
        throw new UnsupportedOperationException();
    }
}
