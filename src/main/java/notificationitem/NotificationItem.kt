package notificationitem

// The notification setting row under the package name the settings screen imports it by.

typealias ProfileNotificationPresentationModel = notificationitems.ProfileNotificationPresentationModel
typealias ProfileNotificationViewType = notificationitems.ProfileNotificationViewType
typealias ProfileNotificationInflater = notificationitems.ProfileNotificationInflater
