// Compile-only stand-in for a library internal used by a merged class's library case.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class JobInfoSchedulerService extends android.app.job.JobService {
    public static int a;

    public boolean onStartJob(android.app.job.JobParameters params) {
        return false;
    }

    public boolean onStopJob(android.app.job.JobParameters params) {
        return false;
    }
}
