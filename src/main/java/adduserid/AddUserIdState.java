package adduserid;

/**
 * The states of the add-user-id screen: AddUserIdReady for the form, AddUserIdEmpty once the id
 * is added.
 */
public abstract class AddUserIdState {
}
