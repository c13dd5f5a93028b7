package app.policy;

/**
 * The policy part of the settings a SessionHolder keeps; nothing reads its contents yet.
 */
public final class PolicyInfo {
}
