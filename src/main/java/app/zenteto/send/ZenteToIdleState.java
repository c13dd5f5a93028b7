/*
 * Stateless initial view state of SendZenteToViewModel, shared as INSTANCE.
 */
package app.zenteto.send;

public final class ZenteToIdleState extends ProfileNavigationEvent {
    public static final ZenteToIdleState INSTANCE = new ZenteToIdleState();

    public ZenteToIdleState() {}
}
