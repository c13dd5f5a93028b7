package profile.notifications

import app.backend.api.Success
import hu.renvolio.android.domain.model.NotificationSettingsItem
import kotlinx.coroutines.CoroutineScope
import notificationitems.ProfileNotificationPresentationModel
import partner.model.PartnerViewPresentationModel
import kotlin.coroutines.Continuation

/** Loads the notification settings of [partner], grouped, into the ready state. */
class NotificationSettingsLoader(
    private val presenter: ProfileNotificationsPresenter,
    private val partner: PartnerViewPresentationModel?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mapper = presenter.notificationGroupMapper
        val result = mapper.messagesInteractor.fetchSettings().map(NotificationGroupingFunction(mapper, 0))
        presenter.showGroups(result, partner)
    }
}

/** Saves the settings as the rows of [ready] hold them; the server's answer is shown again. */
suspend fun ProfileNotificationsPresenter.saveNotificationSettings(ready: ProfileNotificationsReady) {
    val items = ArrayList<NotificationSettingsItem>()
    for (group in ready.notificationGroups as List<NotificationGroupModel>) {
        for (model in group.profileNotificationPresentationModels as List<ProfileNotificationPresentationModel>) {
            items += NotificationSettingsItem(model.eventId, group.title, model.title, model.description, model.type, model.checked)
        }
    }
    val mapper = notificationGroupMapper
    val result = mapper.messagesInteractor.saveNotificationSettings(items).map(NotificationGroupingFunction(mapper, 1))
    showGroups(result, ready.partnerViewPresentationModel)
}

/**
 * Shows the groups of a successful result and keeps copies of their rows as the saved ones, which
 * the check boxes' changes are compared with; any other result goes to handleResult.
 */
private fun ProfileNotificationsPresenter.showGroups(result: app.backend.api.ApiResult<*>, partner: PartnerViewPresentationModel?) {
    if (result is Success) {
        val groups = result.value as List<NotificationGroupModel>
        originalNotifications = groups.map { group ->
            NotificationGroupModel(group.title, (group.profileNotificationPresentationModels as List<ProfileNotificationPresentationModel>).map { it.copy() })
        }
        viewState = ProfileNotificationsReady(groups, partner)
    } else {
        handleResult(result, partner)
    }
}
