// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package app.model;

public final class BuiltInsPackageFragmentFactory {
    public static Fragment create(names.FqName fqName, Object storageManager, Object module, java.io.InputStream inputStream) {
        throw new UnsupportedOperationException();
    }

    public static final class Fragment {
        public void initialize(Object components) {
            throw new UnsupportedOperationException();
        }
    }
}
