package app.camera.callbacks;

/**
 * How a detector run ended, in the order of DetectorActivity's result codes 1 to 5.
 */
public enum DetectorResultCode {
    SUCCESS,
    TIMEOUT,
    CANCELLED,
    INVALID_INPUT,
    ERROR
}
