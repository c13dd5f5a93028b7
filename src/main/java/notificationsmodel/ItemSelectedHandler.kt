package notificationsmodel

/** What the notifications tab shows. */
abstract class ItemSelectedHandler
