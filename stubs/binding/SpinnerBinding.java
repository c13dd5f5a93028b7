// Compile-only stand-in for a library internal used by a merged class's library case.
package binding;

import android.view.View;

public class SpinnerBinding {
    public View getRoot() {
        return null;
    }
}
