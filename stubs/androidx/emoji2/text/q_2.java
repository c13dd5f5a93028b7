// Compile-only stand-in for a library internal used by a merged class's library case.
package androidx.emoji2.text;

public class q_2 {
    public final Object d = new Object();
    public metadata.MetadataCallback i;
    public fontprovider.FontHelper c;
    public android.content.Context a;

    public fontinfo.FontEntry d() {
        return null;
    }

    public void b() {
    }
}
