/*
 * Forwards the camera's shutter callback to the controller: it logs the event and calls
 * notifyShutter with true.
 */
package app.camera;

import android.hardware.Camera;

public final class ShutterListener implements Camera.ShutterCallback {

	public final PartnerChangingViewState controller;

	public ShutterListener(PartnerChangingViewState controller) {
		this.controller = controller;
	}

	@Override
	public final void onShutter() {
		CameraTask.LOG.log(1, "take(): got onShutter callback.");
		this.controller.notifyShutter(true);
	}

}
