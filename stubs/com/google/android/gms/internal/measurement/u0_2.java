// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package com.google.android.gms.internal.measurement;

/**
 * The constructor and every method here, including the nested visitor's, throw
 * UnsupportedOperationException.
 */
public final class u0_2 {
    public Object b;
    public Object c;

    public u0_2(Object reader, java.util.HashMap<?, ?> methodAnnotations, java.util.HashMap<?, ?> parameterAnnotations) {
        throw new UnsupportedOperationException();
    }

    public MemberVisitor z(names.NameRef name, String signature) {
        throw new UnsupportedOperationException();
    }

    public static final class MemberVisitor {
        public Object outer;
        public java.util.ArrayList<Object> annotations;

        public Object visitParameterAnnotation(int index, Object classId, reflectclasses.AnnotationWrapper annotation) {
            throw new UnsupportedOperationException();
        }

        public void visitEnd() {
            throw new UnsupportedOperationException();
        }
    }
}
