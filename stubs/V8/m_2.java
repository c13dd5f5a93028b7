// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package V8;

public class m_2 implements g9.K_2 {
    public java.util.Set<j9.b_2> b = new java.util.HashSet<>();
    public Module a;
    public Object c;

    public static class Module {
        public BuiltIns m() {
            return null;
        }
    }

    public static class BuiltIns {
        public ClassDescriptor i(String name) {
            return null;
        }

        public Object q(r8.j_2 type) {
            return null;
        }
    }

    public static class ClassDescriptor {
        public g9.A_2 h() {
            return null;
        }
    }
}
