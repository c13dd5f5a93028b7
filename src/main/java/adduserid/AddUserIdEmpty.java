/*
 * One shared, field-less instance of an AddUserIdState subclass.
 */
package adduserid;

public final class AddUserIdEmpty
extends AddUserIdState {
    public static final AddUserIdEmpty INSTANCE = new AddUserIdEmpty();
}
