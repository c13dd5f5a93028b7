// Compile-only stand-in for a library internal used by a library fragment (protobuf-lite inside ML Kit barcode).
package proto;

public final class KindVerifier {
    public static final KindVerifier INSTANCE = null;
}
