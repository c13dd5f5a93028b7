// Compile-only stand-in for a library internal used by a library fragment (ML Kit detector options).
package params;

public abstract class FilterItems extends java.util.AbstractList {
}
