// Compile-only stand-in for a library internal used by a library fragment (ML Kit detector options).
package collectors;

public final class CallbackCollector {
}
