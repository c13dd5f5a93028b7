package encoding;

/**
 * Writes one kind of object into an ObjectEncoderContext; app.factory.ViewModelFactory registers
 * one per class.
 */
public interface ModelVisitor {
}
