package coroutines

import kotlinx.coroutines.Job

/** Helpers for the screens' running jobs. */
object Jobs {

    /** Stops the job; a job already done stays as it is. */
    fun cancel(job: Job) = job.cancel()
}
