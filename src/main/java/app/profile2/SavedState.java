/*
 * Fieldless ProfileDetailsState, and all uses share the one INSTANCE.
 */
package app.profile2;

public final class SavedState extends ProfileDetailsState {
    public static final SavedState INSTANCE = new SavedState();
}
