// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package v8;

public enum m_2 {
    RUNTIME
}
