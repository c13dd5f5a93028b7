package app.passwordrequest;

/**
 * The states of the forgot-password screen: NoneState while a call runs, NewPasswordRequestInput
 * for the form, SuccessState once the e-mail is sent, ErrorState for a failed call.
 */
public abstract class PasswordRequestState {
}
