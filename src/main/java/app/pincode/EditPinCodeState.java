package app.pincode;

/**
 * The states of the PIN code screen: EditPinCodeInitial before the partner is known,
 * EditPinCodeReady for the form, EditPinCodeIdle once the new PIN is saved.
 */
public abstract class EditPinCodeState {
}
