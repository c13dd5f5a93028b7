// Stand-in for androidx.navigation's NavController (not served by the registry): the app has no
// navigation graph, so navigating up pops the back stack of the fragment's own manager.
package androidx.navigation;

import androidx.fragment.app.Fragment;

public class NavController {
    private final Fragment fragment;

    public NavController(Fragment fragment) {
        this.fragment = fragment;
    }

    public boolean navigateUp() {
        return fragment.getParentFragmentManager().popBackStackImmediate();
    }
}
