package app.profile2;

/**
 * View states of the profile details screen and of its editor, which share one view model.
 */
public abstract class ProfileDetailsState {
}
