package app.model;

import androidx.fragment.app.Fragment;

import extensions.Navigation;

import navigator.BackNavigator;

/** The navigator a fragment's screen flow goes through, as Java callers ask for it. */
public final class FragmentRouterProvider {
    private FragmentRouterProvider() {
    }

    public static BackNavigator findNavigator(Fragment fragment) {
        return Navigation.findNavigator(fragment);
    }
}
