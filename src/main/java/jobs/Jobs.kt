package jobs

import kotlinx.coroutines.Job

/** Stops a running load. */
fun cancelJob(job: Job) = job.cancel()
