/*
 * Stateless ProfileDetailsState with a single shared INSTANCE and no data.
 */
package app.profile2;

public final class IdleState extends ProfileDetailsState {
    public static final IdleState INSTANCE = new IdleState();
}
