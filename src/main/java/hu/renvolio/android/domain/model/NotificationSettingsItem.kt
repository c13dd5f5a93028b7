/*
 * Describes one notification setting entry: event identifier, group, display text, type and
 * checked state.
 */
package hu.renvolio.android.domain.model

data class NotificationSettingsItem(
    val eventId: String,
    val group: String,
    val title: String,
    val description: String,
    val type: String,
    val isChecked: Boolean,
)
