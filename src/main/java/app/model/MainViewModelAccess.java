/*
 * Returns the BackNavigator that a fragment's hosting MainActivity holds through its view-model
 * delegate.
 */
package app.model;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import navigator.BackNavigator;
import hu.renvolio.android.ui.main.MainActivity;

public abstract class MainViewModelAccess {
    public static final BackNavigator requireMainViewModel(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        FragmentActivity activity = fragment.getActivity();
        MainActivity mainActivity = null;
        // A detached fragment has no activity, so the method returns null here instead of
        // throwing.
        if (activity == null) {
            return null;
        }
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        if (mainActivity != null) {
            BackNavigator viewModel = mainActivity.getViewModelDelegate().getValue();
            if (viewModel != null) {
                return viewModel;
            }
        }
        // Reached when the host is some other activity, or when the delegate yields null. Both
        // cases are treated as an illegal state, not as an empty result.
        throw new IllegalStateException("Fragment is not in an Activity that extends MainActivity");
    }
}
