/*
 * Abstract ProfileDetailsState subtype with no members of its own.
 */
package app.profile2;

public abstract class ProfileDetailsDataState extends ProfileDetailsState {
}
