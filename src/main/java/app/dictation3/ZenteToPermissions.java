package app.dictation3;

import kotlin.jvm.internal.Intrinsics;
import hu.renvolio.android.ui.dictation.zenteto.ZenteToFragment;

import app.core.TypedHolder;

import java.util.Arrays;

public abstract class ZenteToPermissions {
    public static g1.i_2 permissionStore;
    public static final String[] cameraPermissions = {"android.permission.CAMERA"};
    public static final String[] startDetectionPermissions = {"android.permission.CAMERA"};

    /**
     * Order matters: startDetection when the first ba.b_2 check passes, the rationale when the
     * second passes, and only otherwise the system prompt. Request code 7 comes back in the
     * fragment's permission result callback.
     */
    public static final void requestCameraPermission(ZenteToFragment zenteToFragment) {
        Intrinsics.checkNotNullParameter(zenteToFragment, "<this>");
        String[] permissions = startDetectionPermissions;
        // copyOf with length 1 passes only the first entry, which is the whole array while it
        // holds just the camera permission.
        if (ba.b_2.a(zenteToFragment.requireActivity(), Arrays.copyOf(permissions, 1))) {
            zenteToFragment.startDetection();
            return;
        }
        if (ba.b_2.b(zenteToFragment, Arrays.copyOf(permissions, 1))) {
            zenteToFragment.showRationaleForCamera(new TypedHolder(zenteToFragment));
            return;
        }
        zenteToFragment.requestPermissions(permissions, 7);
    }
}
