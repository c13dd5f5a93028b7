/*
 * Field-free singleton subtype of EditPinCodeState, shared through INSTANCE rather than built
 * again.
 */
package app.pincode;

public final class EditPinCodeIdle extends EditPinCodeState {
    public static final EditPinCodeIdle INSTANCE = new EditPinCodeIdle();
}
