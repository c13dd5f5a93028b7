/*
 * Immutable bundle of a timestamp with session settings, policy info and reference data, all set
 * once in the constructor; none of the object fields is null-checked.
 */
package app.session;

import app.policy.PolicyInfo;
import app.reference.ReferenceData;

public final class SessionHolder {
    public final long timestamp;
    public final SessionSettings settings;
    public final PolicyInfo policy;
    public final ReferenceData reference;

    public SessionHolder(long timestamp, SessionSettings settings, PolicyInfo policy, ReferenceData reference) {
        this.timestamp = timestamp;
        this.settings = settings;
        this.policy = policy;
        this.reference = reference;
    }
}
