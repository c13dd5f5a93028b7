/*
 * Data-free view state shared as INSTANCE; handleResult sets it for HttpError or ErrorResult.
 */
package app.profile2;

public final class ProfileDetailsFailedState extends ProfileDetailsState {
    public static final ProfileDetailsFailedState INSTANCE = new ProfileDetailsFailedState();
}
