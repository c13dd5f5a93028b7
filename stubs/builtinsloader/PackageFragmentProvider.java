// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package builtinsloader;

public final class PackageFragmentProvider {
    public ResourceLoader resourceLoader;
    public Object storageManager;
    public Object module;
    public Object components;

    public static final class ResourceLoader {
        public Object classLoader;
    }
}
