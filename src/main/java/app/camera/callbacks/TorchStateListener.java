package app.camera.callbacks;

/**
 * A camera fragment that can switch the torch.
 */
public interface TorchStateListener {
    void setTorchState(TorchState torchState);
}
