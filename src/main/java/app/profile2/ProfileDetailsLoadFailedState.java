/*
 * Data-free view state shared as INSTANCE; handleResult sets it on NetworkErrorResult.
 */
package app.profile2;

public final class ProfileDetailsLoadFailedState extends ProfileDetailsState {
    public static final ProfileDetailsLoadFailedState INSTANCE = new ProfileDetailsLoadFailedState();
}
