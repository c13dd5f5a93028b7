package app.dictation3;

import kotlin.jvm.internal.Intrinsics;
import hu.renvolio.android.ui.dictation.zenteto.ZenteToFragment;


import java.util.Arrays;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public abstract class ZenteToPermissions {
    public static GrantableRequest permissionStore;
    public static final String[] cameraPermissions = {"android.permission.CAMERA"};
    public static final String[] startDetectionPermissions = {"android.permission.CAMERA"};

    /**
     * Order matters: startDetection when the permission is already granted, the rationale when the
     * second passes, and only otherwise the system prompt. Request code 7 comes back in the
     * fragment's permission result callback.
     */
    public static final void requestCameraPermission(ZenteToFragment zenteToFragment) {
        Intrinsics.checkNotNullParameter(zenteToFragment, "<this>");
        String[] permissions = startDetectionPermissions;
        // copyOf with length 1 passes only the first entry, which is the whole array while it
        // holds just the camera permission.
        if (PermissionUtils.hasSelfPermissions(zenteToFragment.requireActivity(), Arrays.copyOf(permissions, 1))) {
            zenteToFragment.startDetection();
            return;
        }
        if (PermissionUtils.shouldShowRequestPermissionRationale(zenteToFragment, Arrays.copyOf(permissions, 1))) {
            zenteToFragment.showRationaleForCamera(new DetectionPermissionRequest(zenteToFragment));
            return;
        }
        zenteToFragment.requestPermissions(permissions, 7);
    }
}
