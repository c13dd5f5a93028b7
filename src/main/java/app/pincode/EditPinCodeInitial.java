/*
 * Field-free singleton EditPinCodeState that EditPinCodeViewModel hands to its superclass as the
 * starting state.
 */
package app.pincode;

public final class EditPinCodeInitial extends EditPinCodeState {
    public static final EditPinCodeInitial INSTANCE = new EditPinCodeInitial();
}
