// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package e9;

public class g {
    public m_2 m;
    public c9.j_2 j;

    public g(c9.j_2 context, Object classProto, Object nameResolver, Object metadataVersion, Object source) {
        this.j = context;
    }
}
