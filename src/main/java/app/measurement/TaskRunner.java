/*
 * Queued task whose kind picks the work. Kind 0 disconnects the service if it is still connected,
 * and kind 1 logs a warning. Any other kind runs an upload and then stamps the session time.
 */
package app.measurement;

import android.os.SystemClock;

public final class TaskRunner extends QueuedTask
{
	public final int kind;
	/**
	 * execute casts this by kind: kinds 0 and 1 need an AppMeasurementService and other kinds an
	 * EventUploader, otherwise a ClassCastException follows.
	 */
	public final Object owner;

	public TaskRunner(final Object owner, final TaskScheduler taskScheduler, final int kind)
	{
		super(taskScheduler);
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void execute()
	{
		switch (this.kind)
		{
			case 0:
				final AppMeasurementService appMeasurementService = (AppMeasurementService) this.owner;
				appMeasurementService.ensureOnWorker();
				if (appMeasurementService.isConnected())
				{
					appMeasurementService.getLog().verbose.log("Inactivity, disconnecting from the service");
					appMeasurementService.disconnect();
				}
				break;

			case 1:
				((AppMeasurementService) this.owner).getLog().warning.log("Tasks have been queued for a long time");
				break;

			default:
				final EventUploader uploader = (EventUploader) this.owner;
				final Scheduler scheduler = uploader.scheduler;
				scheduler.verifyThread();
				final AppMeasurement adsDisable = (AppMeasurement) scheduler.host;
				adsDisable.clock.getClass();
				// The session timestamp is read after upload returns, so it reflects when the
				// upload finished, not when it started.
				uploader.upload(false, false, SystemClock.elapsedRealtime());
				final Session2 session = adsDisable.getSession();
				adsDisable.clock.getClass();
				session.recordTimestamp(SystemClock.elapsedRealtime());
				break;
		}
	}
}
