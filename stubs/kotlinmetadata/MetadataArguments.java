// Compile-only stand-in for a library internal used by a library fragment (kotlin-reflect class header reader).
package kotlinmetadata;

public final class MetadataArguments {
    public String[] serialized;
    public String[] strings;
}
