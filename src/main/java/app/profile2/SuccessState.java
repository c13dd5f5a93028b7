/*
 * Fieldless ProfileDetailsState, and every use shares the single INSTANCE object.
 */
package app.profile2;

public final class SuccessState extends ProfileDetailsState {
    public static final SuccessState INSTANCE = new SuccessState();
}
