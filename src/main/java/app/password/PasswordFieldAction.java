/*
 * Zero-argument callback that the password fragment creates with an action code. Code 0 asks the
 * fragment's view model to run a CheckResultCoroutine through execute, while 1, 2 and any other
 * value toggle masking on the old, new and confirmation password inputs. Each toggle reads the
 * input layout's current input type, swaps it together with its show or hide icon, then moves the
 * selection. The fragment's view has to exist when a toggle runs, since every step looks the
 * layout up through getView.
 */
package app.password;

import hu.renvolio.android.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import hu.renvolio.android.ui.common.EonInputLayout;
import hu.renvolio.android.ui.profile.password.ProfilePasswordFragment;

import kotlin.Unit;

public final class PasswordFieldAction extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 falls to the confirmation
     * field.
     */
    public final int action;
    public final ProfilePasswordFragment fragment;

    public PasswordFieldAction(ProfilePasswordFragment profilePasswordFragment, int action) {
        // The arity of 0 matches Function0.
        super(0);
        this.action = action;
        this.fragment = profilePasswordFragment;
    }

    // Input type 129 shows the text masked as a password, 144 shows it in plain text
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                // The coroutine is built around the same view model instance that runs it.
                ProfilePasswordViewModel viewModel = this.fragment.getViewModel();
                viewModel.execute(true, new CheckResultCoroutine(viewModel));
                return Unit.INSTANCE;
            }
            case 1: {
                ProfilePasswordFragment passwordFragment = this.fragment;
                // The layout is looked up again for each call instead of being cached, so every
                // read and write goes through findViewById on the current view.
                int inputType = ((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordOldInputLayout)).getInputType();
                // Only the two known types are swapped; any other input type keeps its value and
                // icon. After either branch, setSelection is still passed the current text length,
                // for example 8 for an eight-character value.
                if (inputType == 129) {
                    ((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordOldInputLayout)).setInputType(144);
                    ((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordOldInputLayout)).setIcon(R.drawable.ic_password_hide);
                } else if (inputType == 144) {
                    ((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordOldInputLayout)).setInputType(129);
                    ((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordOldInputLayout)).setIcon(R.drawable.ic_password_show);
                }
                ((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordOldInputLayout)).setSelection(((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordOldInputLayout)).getValue().length());
                return Unit.INSTANCE;
            }
            case 2: {
                ProfilePasswordFragment passwordFragment = this.fragment;
                // This is the same toggle as above, applied to the new password input.
                int inputType = ((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordNewInputLayout)).getInputType();
                if (inputType == 129) {
                    ((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordNewInputLayout)).setInputType(144);
                    ((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordNewInputLayout)).setIcon(R.drawable.ic_password_hide);
                } else if (inputType == 144) {
                    ((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordNewInputLayout)).setInputType(129);
                    ((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordNewInputLayout)).setIcon(R.drawable.ic_password_show);
                }
                ((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordNewInputLayout)).setSelection(((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordNewInputLayout)).getValue().length());
                return Unit.INSTANCE;
            }
            default: {
                ProfilePasswordFragment passwordFragment = this.fragment;
                // This is the same toggle, applied to the confirmation input; it runs for action 3
                // or any other unmatched code.
                int inputType = ((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordConfirmInputLayout)).getInputType();
                if (inputType == 129) {
                    ((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordConfirmInputLayout)).setInputType(144);
                    ((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordConfirmInputLayout)).setIcon(R.drawable.ic_password_hide);
                } else if (inputType == 144) {
                    ((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordConfirmInputLayout)).setInputType(129);
                    ((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordConfirmInputLayout)).setIcon(R.drawable.ic_password_show);
                }
                ((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordConfirmInputLayout)).setSelection(((EonInputLayout) passwordFragment.getView().findViewById(R.id.passwordConfirmInputLayout)).getValue().length());
                return Unit.INSTANCE;
            }
        }
    }
}
