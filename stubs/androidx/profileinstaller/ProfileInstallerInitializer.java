// Compile-only stand-in for a library internal used by a merged class's library case.
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}
