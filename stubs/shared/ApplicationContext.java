// Compile-only stand-in for a library internal used by a library fragment (kotlin-reflect class header reader).
package shared;

public abstract class ApplicationContext {
    protected ApplicationContext(int arity) {
    }

    public abstract void visitEnd(String[] result);
}
