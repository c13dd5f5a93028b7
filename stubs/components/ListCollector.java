// Compile-only stand-in for a library internal used by a merged class's library case.
package components;

public class ListCollector {
    public java.util.Set<Object> resolved;
    public java.util.Set<Object> pending = new java.util.HashSet<>();
}
