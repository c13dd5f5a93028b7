package app.password;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import hu.renvolio.android.ui.common.EonInputLayout;
import hu.renvolio.android.ui.profile.password.ProfilePasswordFragment;

import kotlin.Unit;

/**
 * Fragment callback chosen by action code. 0 starts a check through the view model, while 1, 2 and
 * any other value each toggle the visibility of one password field.
 */
public final class PasswordFieldAction extends Lambda implements Function0 {
    public final int action;
    public final ProfilePasswordFragment fragment;

    public PasswordFieldAction(ProfilePasswordFragment profilePasswordFragment, int action) {
        super(0);
        this.action = action;
        this.fragment = profilePasswordFragment;
    }

    // Input type 129 shows the text masked as a password, 144 shows it in plain text
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                ProfilePasswordViewModel viewModel = this.fragment.getViewModel();
                // A new CheckResultCoroutine is built on each call, bound to this view model.
                viewModel.execute(true, new CheckResultCoroutine(viewModel));
                return Unit.INSTANCE;
            }
            case 1: {
                ProfilePasswordFragment passwordFragment = this.fragment;
                int inputType = ((EonInputLayout) passwordFragment.getView().findViewById(2131362554)).getInputType();
                // Type and icon always change together, so the icon keeps matching the mask state.
                // Any type other than 129 or 144 is left as it is, but the cursor is still moved
                // to the end of the text.
                if (inputType == 129) {
                    ((EonInputLayout) passwordFragment.getView().findViewById(2131362554)).setInputType(144);
                    ((EonInputLayout) passwordFragment.getView().findViewById(2131362554)).setIcon(2131231058);
                } else if (inputType == 144) {
                    ((EonInputLayout) passwordFragment.getView().findViewById(2131362554)).setInputType(129);
                    ((EonInputLayout) passwordFragment.getView().findViewById(2131362554)).setIcon(2131231103);
                }
                ((EonInputLayout) passwordFragment.getView().findViewById(2131362554)).setSelection(((EonInputLayout) passwordFragment.getView().findViewById(2131362554)).getValue().length());
                return Unit.INSTANCE;
            }
            case 2: {
                ProfilePasswordFragment passwordFragment = this.fragment;
                int inputType = ((EonInputLayout) passwordFragment.getView().findViewById(2131362533)).getInputType();
                // Same toggle as action 1, applied to a second field.
                if (inputType == 129) {
                    ((EonInputLayout) passwordFragment.getView().findViewById(2131362533)).setInputType(144);
                    ((EonInputLayout) passwordFragment.getView().findViewById(2131362533)).setIcon(2131231058);
                } else if (inputType == 144) {
                    ((EonInputLayout) passwordFragment.getView().findViewById(2131362533)).setInputType(129);
                    ((EonInputLayout) passwordFragment.getView().findViewById(2131362533)).setIcon(2131231103);
                }
                ((EonInputLayout) passwordFragment.getView().findViewById(2131362533)).setSelection(((EonInputLayout) passwordFragment.getView().findViewById(2131362533)).getValue().length());
                return Unit.INSTANCE;
            }
            default: {
                ProfilePasswordFragment passwordFragment = this.fragment;
                // Every action value other than 0, 1 and 2 toggles this third field.
                int inputType = ((EonInputLayout) passwordFragment.getView().findViewById(2131362531)).getInputType();
                if (inputType == 129) {
                    ((EonInputLayout) passwordFragment.getView().findViewById(2131362531)).setInputType(144);
                    ((EonInputLayout) passwordFragment.getView().findViewById(2131362531)).setIcon(2131231058);
                } else if (inputType == 144) {
                    ((EonInputLayout) passwordFragment.getView().findViewById(2131362531)).setInputType(129);
                    ((EonInputLayout) passwordFragment.getView().findViewById(2131362531)).setIcon(2131231103);
                }
                ((EonInputLayout) passwordFragment.getView().findViewById(2131362531)).setSelection(((EonInputLayout) passwordFragment.getView().findViewById(2131362531)).getValue().length());
                return Unit.INSTANCE;
            }
        }
    }
}
