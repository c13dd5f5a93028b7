package undermaintenance

import co.zsmb.rainbowcake.base.OneShotEvent

/** Maintenance is over and the app is up to date: the main screen follows. */
object NavigateToDashboard : OneShotEvent

/** Maintenance is over but this version is too old: the upgrade screen follows. */
object NavigateToVersionUpgrade : OneShotEvent
