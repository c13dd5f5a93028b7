package app.camera.callbacks;

/**
 * Torch setting of the camera preview. CameraFragment switches on the ordinal, so the order
 * matters.
 */
public enum TorchState {
    TORCH_ON,
    TORCH_OFF,
    TORCH_AUTO
}
