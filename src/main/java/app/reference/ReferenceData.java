package app.reference;

/**
 * The reference part of the settings a SessionHolder keeps; nothing reads its contents yet.
 */
public final class ReferenceData {
}
