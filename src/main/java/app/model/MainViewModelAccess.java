package app.model;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common.util.FragmentNavigator;
import g8.j_2;
import hu.renvolio.android.ui.main.MainActivity;

public abstract class MainViewModelAccess {
    public static final FragmentNavigator requireMainViewModel(Fragment fragment) {
        j_2.f(fragment, "<this>");
        FragmentActivity activity = fragment.getActivity();
        MainActivity mainActivity = null;
        // A fragment with no activity gets null here rather than an exception.
        if (activity == null) {
            return null;
        }
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        if (mainActivity != null) {
            FragmentNavigator viewModel = (FragmentNavigator) mainActivity.viewModelDelegate.getValue();
            if (viewModel != null) {
                return viewModel;
            }
        }
        // Reached when the activity is not a MainActivity, or when its delegate holds null.
        throw new IllegalStateException("Fragment is not in an Activity that extends MainActivity");
    }
}
