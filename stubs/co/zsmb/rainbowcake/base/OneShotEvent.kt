// Stand-in for RainbowCake (co.zsmb:rainbow-cake-core), which Maven Central does not serve: only the
// members this app calls, written from its callers.
package co.zsmb.rainbowcake.base

/** An event a view model posts once to its view (navigation, a dialog, a toast). */
interface OneShotEvent

/** An event that waits in a queue until a view observes it; handled through onEvent as well. */
interface QueuedOneShotEvent : OneShotEvent
