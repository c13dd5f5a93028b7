package app.camera.callbacks;

/**
 * The activity a camera fragment reports to; CameraFragment hands it the chosen preview size.
 */
public interface SpinnerItem {
}
