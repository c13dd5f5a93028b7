// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package c9;

public class h_2 {
    public java.util.List<w8.c_2> k = new java.util.ArrayList<>();
    public ClassDataFinder e;
    public PackageFragments g_2;
    public MemberDeserializer o;
    public Object b;
    public ClassDeserializer l;
    public ClassDeserializer a;

    public j_2 a(Object packageFragment, Object nameResolver, Object typeTable, Object versionRequirementTable, Object metadataVersion, Object containerSource) {
        return null;
    }

    public static class ClassData {
        public Object a;
        public ClassProto b;
        public Object c;
        public Object d;
    }

    public static class ClassProto {
        public Object u;
        public Object w;
    }

    public static class ClassDataFinder {
        public ClassData r(kotlin.reflect.jvm.internal.impl.name.ClassId classId) {
            return null;
        }
    }

    public static class PackageFragments {
        public Iterable<Object> a(kotlin.reflect.jvm.internal.impl.name.FqName fqName) {
            return java.util.Collections.emptyList();
        }
    }

    public static class MemberDeserializer {
        public Object c(Object owner, Object type) {
            return null;
        }
    }

    public static class ClassDeserializer {
        public u8.e_2 f(Q8.a_2 classId, java.util.List<?> typeParametersCount) {
            return null;
        }

        public u8.e_2 a(Q8.a_2 classId, b_2 classData) {
            return null;
        }
    }
}
