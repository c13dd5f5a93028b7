/*
 * Record of one property's app id, origin, creation time, persistence and time to live. Only
 * active can change after construction, and it always starts false.
 */
package app.measurement;

public final class PropertyEntry
{
	public final String appId;
	public final String origin;
	public final boolean persistent;
	public boolean active;
	public final long creationTimestamp;
	public final long timeToLive;

	public PropertyEntry(String appId, String origin, long creationTimestamp)
	{
		// The short form is not persistent and has a time to live of 0.
		this(appId, origin, creationTimestamp, false, 0L);
	}

	public PropertyEntry(String appId, String origin, long creationTimestamp, boolean persistent, long timeToLive)
	{
		this.appId = appId;
		this.origin = origin;
		this.creationTimestamp = creationTimestamp;
		this.active = false;
		this.persistent = persistent;
		this.timeToLive = timeToLive;
	}
}
