// Compile-only stand-in for a library internal used by a library fragment (play-services SafeParcelable / Guava immutable collections).
package app.model;

public abstract class BillingState implements java.util.Map.Entry {
}
