package profile.notifications

import kotlinx.coroutines.Job

/** The notification settings screen's states, under the name its fragment uses. */
typealias ProfileNotificationsState = ProfileNavigationEvent

/** The running save, which a partner change cancels. */
var ProfileNotificationsPresenter.saveJob: Job?
    get() = job
    set(value) {
        job = value
    }
