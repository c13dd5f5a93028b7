/*
 * Handles the camera's picture callback. It reads an orientation code from the image bytes and
 * turns it into a rotation, then stores the bytes and rotation on the controller's result. It
 * restarts the preview with the controller's buffered preview callback, and only after that asks
 * the controller to dispatch the result.
 */
package app.camera;

import picture.SelectTabAction;

import imaging.SpinnerItem;

import android.hardware.Camera;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class PictureListener implements Camera.PictureCallback {

	public final PartnerChangingViewState controller;

	public PictureListener(PartnerChangingViewState controller) {
		this.controller = controller;
	}

	@Override
	public final void onPictureTaken(byte[] data, Camera camera) {
		int i;
		CameraTask.LOG.log(1, "take(): got picture callback.");
		try {
			// Codes map in pairs: 3 or 4 give 180, 5 or 6 give 90, 7 or 8 give 270, and anything
			// else gives 0. For example, code 6 yields a rotation of 90.
			switch (new SpinnerItem(new ByteArrayInputStream(data)).getOrientation()) {
				case 3:
				case 4:
					i = 180;
					break;
				case 5:
				case 6:
					i = 90;
					break;
				case 7:
				case 8:
					i = 270;
					break;
				default:
					i = 0;
					break;
			}
		} catch (IOException unused) {
			// An unreadable header falls back to no rotation instead of failing the capture.
			i = 0;
		}
		PartnerChangingViewState controller = this.controller;
		SelectTabAction result = (SelectTabAction) controller.result;
		result.data = data;
		result.rotation = i;
		CameraTask.LOG.log(1, "take(): starting preview again. ", Thread.currentThread());
		camera.setPreviewCallbackWithBuffer(controller.previewCallback);
		camera.startPreview();
		controller.dispatchResult();
	}

}
